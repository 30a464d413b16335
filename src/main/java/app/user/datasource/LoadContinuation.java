/*
 * Resume frame for UserLocalDataSource.setUserName: invokeSuspend saves the result, sets label's
 * sign bit as the resumed-frame marker and re-enters setUserName with a null first argument and
 * itself.
 */
package app.user.datasource;

import app.account.TokenRecord;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;
    public TokenRecord cache;
    public UserLocalDataSource source;

    public LoadContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setUserName(null, this);
    }
}
