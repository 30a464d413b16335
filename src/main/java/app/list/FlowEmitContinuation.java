/*
 * Resumption frame for SuspendSwitchCollector.emit, built the same way. The resumed call's outcome
 * is kept in result, the label's sign bit is set, and emit is re-entered with a null value and
 * this frame, which carries the saved state.
 */
package app.list;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.product.SuspendSwitchCollector owner;

    public FlowEmitContinuation(app.product.SuspendSwitchCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
