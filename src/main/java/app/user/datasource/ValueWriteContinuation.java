/*
 * Resume frame for UserLocalDataSource.getUserName: invokeSuspend saves the result, sets label's
 * sign bit as the resumed-frame marker and calls getUserName again with itself.
 */
package app.user.datasource;

public final class ValueWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;

    public ValueWriteContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserName(this);
    }
}
