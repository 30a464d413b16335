/*
 * Null id, title and product become empty strings, the status picks a colour resource and the
 * creation time becomes a relative Jalali date.
 */
package app.ticket4

import android.content.Context
import app.calendar.CalendarType
import app.release.ReleaseDates
import app.ticket2.TicketItem
import app.ticket2.TicketStatus2
import com.jaltetec.didgah.customerportal.R

/** One ticket of a list page as its row: title, product, status colour and creation date. */
object TicketRowMapper {

    /**
     * Null, or any status besides active, solved and cancelled, gets the unknown colour.
     */
    @JvmStatic
    fun statusColor(status: TicketStatus2?): Int = when (status) {
        TicketStatus2.ACTIVE -> R.color.ticket_status_active
        TicketStatus2.SOLVED -> R.color.ticket_status_solved
        TicketStatus2.CANCELLED -> R.color.ticket_status_cancelled
        else -> R.color.ticket_status_unknown
    }

    /**
     * Each row starts unselected; the raw modification time is kept for the date lines.
     */
    @JvmStatic
    fun map(context: Context, item: TicketItem): TicketItemUiState = TicketItemUiState(
        item.ticketId ?: "",
        item.title ?: "",
        item.productName ?: "",
        R.drawable.ic_shortcut_new_ticket,
        statusColor(item.ticketStatus),
        ReleaseDates.formatRelativeDate(item.createdOnDateTime, CalendarType.JALALI, context),
        item.modifiedOnDateTime,
        false
    )
}
