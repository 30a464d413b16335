package app.ticket;

import app.sources.f3_2;

/**
 * Holds the locals of a suspended call in TicketReplyPagingSource so they survive until it
 * resumes.
 */
public final class SuspendContinuation extends tf.c_2 {
    public Object dialogState;
    public f3_2 lastResult;
    public int resultIndex;
    public Object resultValue;
    public int suspendFlags;
    public final TicketReplyPagingSource owner;

    public SuspendContinuation(TicketReplyPagingSource owner, tf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        // Stored before re-entry so the resumed call can read the result.
        this.resultValue = result;
        // Mark the continuation as resumed and re-enter the suspended call
        this.suspendFlags |= 0x80000000;
        return owner.b(null, this);
    }
}
