package app.notifications

import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.R
import notifications.NotificationItem
import notifications.NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns one NotificationItem of a page into its row state (the NotificationPageMapper of the
 * notifications flow): an icon by type, the time of day in Persian digits, not new when the
 * server does not say so.
 */
object NotificationRowMapper {

    @JvmStatic
    fun toRow(item: NotificationItem, selectedTarget: String?): NotificationItemUiState {
        val time = item.date?.let { UiHelpersKt.localizeDigits(SimpleDateFormat("HH:mm", Locale.US).format(Date(it))) } ?: ""
        return NotificationItemUiState(
            item.id ?: 0,
            item.description?.trim() ?: "",
            item.targetGuid,
            iconOf(item.type),
            item.date,
            time,
            item.isNew ?: false,
            selectedTarget != null && selectedTarget == item.targetGuid,
            item.type
        )
    }

    @JvmStatic
    fun iconOf(type: NotificationType?): Int = when (type) {
        NotificationType.POLL -> R.drawable.ic_satisfaction_unrated
        NotificationType.TICKET_SOLVED, NotificationType.SUB_TICKED_SOLVED -> R.drawable.ic_check_solid
        NotificationType.TICKET_DISMISSED, NotificationType.SUB_TICKET_DISMISSED -> R.drawable.ic_negative_outline
        NotificationType.NEW_COMMENT, NotificationType.CREATE_NEW_TICKET_BY_SUBCATEGORY -> R.drawable.ic_shortcut_new_ticket
        else -> R.drawable.ic_envelopes
    }
}
