/*
 * Sends a ticket reply on a separate context and reflects the outcome in the list through
 * postEvent. On success the first returned reply is posted as an edit carrying notificationTitle,
 * and any further replies are posted as header inserts. On error the outgoing reply is rebuilt
 * with SENDING_FAILED status and posted as an edit.
 */
package app.ticket.reply

import android.content.Context
import app.api.ErrorResult
import app.api.SuccessResult
import app.reply.TicketReplyItems
import app.reply.TicketReply
import app.ticket.SendReplyLambda
import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.InsertHeaderEvent
import kotlinx.coroutines.withContext

// Sends a reply and puts the returned items in the list, or marks the reply as failed.
internal suspend fun replySender(
    fragment: ListViewModel,
    ticketReply: TicketReply,
    context: Context,
    notificationTitle: String
) {
    when (val result =
        withContext(fragment.repository.b) {
            SendReplyLambda(
                fragment.repository,
                ticketReply,
                fragment.ticketId
            )()
        }) {
        is SuccessResult -> {
            // A null replies list posts nothing at all.
            val replyItems = (result.data as TicketReplyItems).replies as List<TicketReply>?
            replyItems?.firstOrNull()?.let { item ->
                val p = ReplyRowMapper.map(
                    item,
                    context,
                    fragment.ticketNumber,
                    notificationTitle
                )
                fragment.postEvent(EditEvent(p))
            }
            // With two or more replies, each one from index 1 on becomes an InsertHeaderEvent. For
            // example, three replies give one edit and two inserts, and the inserted rows are
            // mapped without notificationTitle.
            if ((replyItems?.size ?: 0) > 1) {
                replyItems?.subList(1, replyItems.size)?.forEach { item ->
                    fragment.postEvent(
                        InsertHeaderEvent(
                            ReplyRowMapper.map(
                                item,
                                context,
                                fragment.ticketNumber
                            )
                        )
                    )
                }
            }
        }

        is ErrorResult -> {
            // The failed row is built from the outgoing reply itself, keeping its title and adding
            // the failed status.
            val p = ReplyRowMapper.map(
                ticketReply,
                context,
                fragment.ticketNumber,
                notificationTitle,
                SendStatus.SENDING_FAILED
            )
            fragment.postEvent(EditEvent(p))
        }
    }
}
