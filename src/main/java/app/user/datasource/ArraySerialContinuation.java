/*
 * Resume frame for UserLocalDataSource.getSortField: invokeSuspend stores the resumed value in
 * input, sets label's sign bit, Kotlin's resumed-frame marker, and calls getSortField again with
 * itself.
 */
package app.user.datasource;

import app.ticket2.TicketSortField;

public final class ArraySerialContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserLocalDataSource owner;
    public int label;
    public TicketSortField[] slots;
    public Object input;

    public ArraySerialContinuation(UserLocalDataSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSortField(this);
    }
}
