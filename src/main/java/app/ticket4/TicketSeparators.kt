package app.ticket4

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.ticket2.DateHeader
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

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

    private fun separatorBetween(previous: TicketItemUiState?, current: TicketItemUiState?): ListItem? =
        DateHeader.between(previous?.modificationDate, current?.modificationDate)
}
