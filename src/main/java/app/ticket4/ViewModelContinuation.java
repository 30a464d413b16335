/*
 * Continuation that resumes FlowEmitter.emit: invokeSuspend records the resumed value in result,
 * sets the sign bit of label and re-enters emit with a null value and this object.
 */
package app.ticket4;

import app.flow.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter this$0;

    public ViewModelContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
