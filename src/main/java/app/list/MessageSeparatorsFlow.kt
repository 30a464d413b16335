package app.list

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.ticket2.DateHeader
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Message rows with a date separator before each row whose date differs from the row above (the
 * message case of ItemChangeFilter): exact millisecond values are compared, the first row gets
 * one if it has a date, a row without a date never does.
 */
class MessageSeparatorsFlow(val kind: Int, val source: Flow<Any?>) : Flow<PagingData<ListItem>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
        source.collect { rows ->
            collector.emit((rows as PagingData<ItemData>).insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { left: ItemData?, right: ItemData? ->
                val previousDate = (left?.data as MessageItemUiState?)?.date
                val currentDate = (right?.data as MessageItemUiState?)?.date
                if (currentDate != null && currentDate != previousDate) SeparatorItem(DateHeader(currentDate)) else null
            })
        }
    }
}
