/*
 * Continuation for a suspended SuspendSwitchCollector.emit call; invokeSuspend keeps the resumed
 * result, flags state and re-enters emit on the same collector.
 */
package app.dispatch2;

import app.product.SuspendSwitchCollector;

import kotlin.coroutines.Continuation;

/**
 * On resume this re-enters SuspendSwitchCollector.emit with a null value and this object.
 */
public final class AvatarContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public Object result;
    public final SuspendSwitchCollector viewModel;

    public AvatarContinuation(SuspendSwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.viewModel = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the rest of state unchanged for emit to resume from.
        this.state |= Integer.MIN_VALUE;
        return viewModel.emit(null, this);
    }
}
