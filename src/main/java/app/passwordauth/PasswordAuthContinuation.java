/*
 * Continuation that SuspendSwitchCollector.emit uses when it suspends: it stores the resumed
 * result and re-enters emit with itself.
 */
package app.passwordauth;

import app.product.SuspendSwitchCollector;

public final class PasswordAuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final SuspendSwitchCollector this$0;

    public PasswordAuthContinuation(SuspendSwitchCollector suspendSwitchCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of resultState is set before emit is re-entered, and the resumed value is
        // carried in result, not in the null argument.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
