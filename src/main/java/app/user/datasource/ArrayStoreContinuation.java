/*
 * Resume frame for UserLocalDataSource.getSortOrder: invokeSuspend keeps the resumed value in
 * input, sets label's sign bit as the resumed-frame marker and re-enters getSortOrder with itself.
 */
package app.user.datasource;

import app.ticket2.SortOrder;

public final class ArrayStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public SortOrder[] slots;
    public Object input;

    public ArrayStoreContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSortOrder(this);
    }
}
