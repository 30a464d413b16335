package app.list

import app.notifications.NotificationItemUiState
import app.ticket2.DateHeader
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem

/**
 * The date separator between two neighbouring rows (the separator generator of the paging cases of
 * app.product.SuspendSwitchCollector; the logic of ItemChangeFilter, which stays out of the build):
 * mode 0 message rows, where exact millisecond values are compared; mode 1 notification rows, where
 * a header dated with the current row goes before each new calendar day (DateHeader.between). Mode 2 (reply rows) adds
 * none: ItemChangeFilter's reply rule needs the reply row model app.ticket.reply.ReplyItem (missing),
 * and the reply rows built now (TicketReplyItemUiState) carry only a formatted date.
 */
class RowSeparators(private val mode: Int) {

    fun between(left: ItemData?, right: ItemData?): ListItem? {
        if (mode == 0) {
            val previousDate = (left?.data as MessageItemUiState?)?.date
            val currentDate = (right?.data as MessageItemUiState?)?.date
            return if (currentDate != null && currentDate != previousDate) SeparatorItem(DateHeader(currentDate)) else null
        }
        if (mode != 1) return null
        return DateHeader.between((left?.data as NotificationItemUiState?)?.date, (right?.data as NotificationItemUiState?)?.date)
    }
}
