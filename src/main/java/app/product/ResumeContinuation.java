/*
 * Continuation used with SuspendSwitchCollector's emit: on resumption it records the result, sets
 * the sign bit of label, and calls owner.emit again with a null value and itself.
 */
package app.product;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendSwitchCollector owner;

    public ResumeContinuation(SuspendSwitchCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
