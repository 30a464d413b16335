/*
 * Carries the suspended state of TokenRepository.fetchToken. label marks the resume point and
 * input holds the resumed value. savedState, savedAuth and savedResult keep values across
 * suspensions, and resuming re-enters fetchToken with this frame and null, null, false arguments.
 */
package app.auth.step;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthStepTwoContinuation extends ContinuationImpl {
    public final TokenRepository stepHandler;
    public int label;
    public Object input;
    public Object savedState;
    public Object savedAuth;
    public Object savedResult;

    public AuthStepTwoContinuation(TokenRepository stepHandler, Continuation continuation) {
        super(continuation);
        this.stepHandler = stepHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the sign bit so fetchToken sees a resumed frame, while the resume point stays in
        // the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return stepHandler.fetchToken(null, null, false, this);
    }
}
