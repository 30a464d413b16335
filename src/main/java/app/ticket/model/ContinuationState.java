/*
 * Kotlin coroutine frame for a suspending ContinuationFunction: it stores the value it is resumed
 * with and re-enters the owner's execute, passing itself.
 */
package app.ticket.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationState(ContinuationFunction owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public String key;
    public int resumeFlags;
    public final ContinuationFunction owner;

    public Object savedResult;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // The sign bit marks that the suspended call is being resumed.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The owner is re-entered with null as the first argument and this frame, which carries
        // result and the set flag, as its continuation.
        return this.owner.execute(null, this);
    }
}
