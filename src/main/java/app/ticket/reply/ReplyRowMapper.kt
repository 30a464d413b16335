package app.ticket.reply

import android.content.Context
import app.api.FileItem
import app.calendar.CalendarType
import app.files.FileOpener
import app.files.FileUiState
import app.release.ReleaseDates
import app.reply.ReplyReviewType
import app.reply.TicketReply
import com.jaltetec.didgah.customerportal.R

/**
 * A reply as a row of the ticket's reply list (the reply-to-row mapping merged into ErrorMapper,
 * as ReplySender calls it). The row takes the id it is given (the pending row a sent reply
 * replaces) or the reply's annotation id; its file opens from the app's files once downloaded;
 * the icons show the reply's review. The ticket's number is not shown on a row.
 */
object ReplyRowMapper {
    @JvmStatic
    fun map(
        reply: TicketReply,
        context: Context,
        @Suppress("UNUSED_PARAMETER") ticketNumber: String,
        rowId: String? = null,
        status: SendStatus? = null,
    ) = TicketReplyItemUiState(
        rowId ?: reply.annotationId ?: "",
        reply.annotationId,
        reply.noteText,
        reply.customer?.value,
        ReleaseDates.formatRelativeDate(reply.createdOn, CalendarType.JALALI, context),
        reply.file?.let { file -> FileUiState(context, file, false).also { it.fileOperationHandler = FileOpener((file as FileItem).key) } },
        reply.submittedByClient,
        status,
        if (reply.review == ReplyReviewType.LIKE) R.drawable.ic_positive_filled else R.drawable.ic_positive_outline,
        if (reply.review == ReplyReviewType.DISLIKE) R.drawable.ic_negative_filled else R.drawable.ic_negative_outline,
        reply.createdOn,
        reply.customer,
    )
}
