/*
 * Resumption frame for SuspendSwitchCollector.emit: on resume it keeps the result, marks label
 * with the sign bit and calls emit again with a null value, passing itself as the frame.
 */
package app.product;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendSwitchCollector owner;

    public InvokeContinuation(SuspendSwitchCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
