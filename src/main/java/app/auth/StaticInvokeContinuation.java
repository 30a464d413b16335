package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StaticInvokeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountRepository owner;

    public StaticInvokeContinuation(AccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit marks this continuation as resuming; the compiled Kotlin clearSession
        // does not know this frame, so it wraps it in a frame of its own.
        label |= Integer.MIN_VALUE;
        return owner.clearSession(this);
    }
}
