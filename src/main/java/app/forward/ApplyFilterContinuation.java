/*
 * Keeps the suspended state of a FlowEmitter.emit call and re-enters emit with itself when
 * resumed.
 */
package app.forward;

import app.flow.FlowEmitter;

public final class ApplyFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowEmitter owner;
    public int label;
    public Object result;

    public ApplyFilterContinuation(FlowEmitter owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, Kotlin's marker for a resumed frame; emit is then re-entered with a
        // null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
