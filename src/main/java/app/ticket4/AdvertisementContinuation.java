/*
 * Continuation that resumes FlowOperator.emit: invokeSuspend stores the resumed value in result
 * and re-enters emit with this object.
 */
package app.ticket4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.notifications.FlowOperator;

public final class AdvertisementContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator this$0;

    public AdvertisementContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.this$0 = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its other bits; emit then runs with a null value,
        // so what it needs comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
