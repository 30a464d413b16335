/*
 * Resume state for SuspendSwitchCollector.emit: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label and calls emit again with null and this object, which carries label
 * and result.
 */
package app.auth2;

import app.product.SuspendSwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendSwitchCollector repository;

    public LoadContinuation(final SuspendSwitchCollector suspendSwitchCollector, final Continuation continuation) {
        super(continuation);
        this.repository = suspendSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
