package app.ticket4

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.ticket2.DateHeader
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import java.util.Calendar

/**
 * The ticket pages with a date line (shown by TicketViewHolder) before each row whose last
 * modification falls on another calendar day than the row above: the ticket case of FlowEmitter
 * (insertSeparators over the ticket rows, FULLY_COMPLETE), with the day rule of the notification
 * case of ItemChangeFilter. A row without a modification date gets none.
 */
object TicketSeparators {

    @JvmStatic
    fun insert(rows: PagingData<ListItem>): PagingData<ListItem> =
        rows.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { left: ListItem?, right: ListItem? ->
            separatorBetween((left as? ItemData)?.data as? TicketItemUiState, (right as? ItemData)?.data as? TicketItemUiState)
        }

    private fun separatorBetween(previous: TicketItemUiState?, current: TicketItemUiState?): ListItem? {
        val currentDate = current?.modificationDate ?: return null
        val previousDate = previous?.modificationDate
        if (previousDate != null) {
            val previousDay = Calendar.getInstance().apply { timeInMillis = previousDate }
            val currentDay = Calendar.getInstance().apply { timeInMillis = currentDate }
            if (previousDay.get(Calendar.YEAR) == currentDay.get(Calendar.YEAR) &&
                previousDay.get(Calendar.DAY_OF_YEAR) == currentDay.get(Calendar.DAY_OF_YEAR)) return null
        }
        return SeparatorItem(DateHeader(currentDate))
    }
}
