/*
 * Continuation that resumes SuspendSwitchCollector.emit, keeping the resumed value in result and
 * the state in label.
 */
package app.ticket4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.product.SuspendSwitchCollector;

public final class TicketsSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendSwitchCollector this$0;

    public TicketsSuspendContinuation(SuspendSwitchCollector suspendSwitchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without touching the other bits; emit then runs again with a null
        // value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
