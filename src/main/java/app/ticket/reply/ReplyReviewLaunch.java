package app.ticket.reply;

import app.reply.ReplyReviewType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The like / dislike of a reply as the coroutine block the row binding of others' replies
 * (ReviewItemBindingImpl) launches: replyIconUpdater for the row at this position (the review goes
 * to the server and the row's icons follow the answer).
 */
public final class ReplyReviewLaunch implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ListViewModel viewModel;
    private final TicketReplyItemUiState row;
    private final ReplyReviewType review;
    private final int position;

    public ReplyReviewLaunch(ListViewModel viewModel, TicketReplyItemUiState row, ReplyReviewType review, int position, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.row = row;
        this.review = review;
        this.position = position;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ReplyIconUpdaterKt.replyIconUpdater(viewModel, row, review, position, continuation);
    }
}
