package app.notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the result and label for a suspended call to owner.emit. When resumed, it re-enters owner.emit
 * with this same continuation.
 */
public final class OuterFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperator owner;

    public OuterFlowContinuation(FlowOperator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so the suspend function continues from its saved state.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
