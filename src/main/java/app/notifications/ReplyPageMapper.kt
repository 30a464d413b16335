package app.notifications

import androidx.fragment.app.FragmentActivity
import app.reply.TicketReply
import app.ticket.reply.ListViewModel
import app.ticket.reply.ReplyRowMapper
import com.example.customrecyclerview.ItemData
import kotlin.coroutines.Continuation

/**
 * One TicketReply of a page as its list row (FlowOperator kind 7, the first commit's
 * app.ticket.reply.TicketReplyPageMapper, which is missing), as ReplyRowMapper maps it for the
 * list's ticket.
 */
class ReplyPageMapper(
    private val activity: FragmentActivity,
    private val viewModel: ListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any) -> Any {

    override suspend fun invoke(item: Any): Any =
        ItemData(ReplyRowMapper.map(item as TicketReply, activity, viewModel.ticketNumber))
}
