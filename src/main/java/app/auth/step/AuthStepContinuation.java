/*
 * Carries the suspended state of RequestRunner.fetch between suspension points. label records
 * where to resume and input receives the resumed value. savedState and request keep values alive
 * across the pause, and resuming re-enters fetch with this frame.
 */
package app.auth.step;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.portal.PortalRequest;

public final class AuthStepContinuation extends ContinuationImpl {
    public final RequestRunner stepHandler;
    public int label;
    public Object input;
    public Object savedState;
    public PortalRequest request;

    public AuthStepContinuation(RequestRunner stepHandler, Continuation continuation) {
        super(continuation);
        this.stepHandler = stepHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit tells fetch that this frame is resuming, while the resume point stays in
        // the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return stepHandler.fetch(null, false, this);
    }
}
