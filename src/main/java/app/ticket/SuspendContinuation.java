/*
 * Carries the state of a suspended TicketReplyPagingSource.load call. Its public fields are for
 * owner.load to use, and invokeSuspend hands control back to load.
 */
package app.ticket;

import androidx.paging.PagingSource.LoadParams;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object dialogState;
    public LoadParams lastResult;
    public int resultIndex;
    public Object resultValue;
    public int suspendFlags;
    public final TicketReplyPagingSource owner;

    public SuspendContinuation(TicketReplyPagingSource owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before the flag is set and load is re-entered, so the result is there when load
        // reads it.
        this.resultValue = result;
        // Mark the continuation as resumed and re-enter the suspended call
        this.suspendFlags |= 0x80000000;
        return owner.load(null, this);
    }
}
