/*
 * Resume frame for UserLocalDataSource.isLoggedIn: invokeSuspend saves the result, sets label's
 * sign bit as the resumed-frame marker and calls isLoggedIn again with itself.
 */
package app.user.datasource;

public final class ValueRemoveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;

    public ValueRemoveContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isLoggedIn(this);
    }
}
