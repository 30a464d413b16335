/*
 * Resume frame for UserLocalDataSource.getSatisfactionData: invokeSuspend saves the result, sets
 * label's sign bit as the resumed-frame marker and calls getSatisfactionData again.
 */
package app.user.datasource;

public final class ValueReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;

    public ValueReadContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSatisfactionData(this);
    }
}
