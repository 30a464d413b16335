package app.auth.step;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.support.LogoutCleaner;

public final class HandlerContinuation extends ContinuationImpl {
    public final LogoutCleaner owner;
    public int label;
    public Object input;
    public LogoutCleaner savedHandler;

    public HandlerContinuation(LogoutCleaner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit is ORed into label, keeping its low bits, before deleteTokenAndClearData runs
        // again with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteTokenAndClearData(this);
    }
}
