/*
 * Resume point for the collector's suspending emit: it records the result and re-enters emit with
 * itself as the continuation.
 */
package app.main;

import app.product.SuspendSwitchCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendSwitchCollector source;

    public FlowCollectContinuation(SuspendSwitchCollector suspendSwitchCollector, Continuation continuation) {
        super(continuation);
        this.source = suspendSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
