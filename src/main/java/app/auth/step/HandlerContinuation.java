package app.auth.step;

import app.coroutines.Continuation;
import app.support.TaggedHolder;

public final class HandlerContinuation extends Continuation {
    public final TaggedHolder owner;
    public int label;
    public Object input;
    public TaggedHolder savedHandler;

    public HandlerContinuation(TaggedHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit is ORed into label, keeping its low bits, before deleteTokenSuspend runs
        // again with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteTokenSuspend(this);
    }
}
