package app.list

import androidx.paging.PagingData
import androidx.paging.map
import data.message.MessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pages of MessageItem turned into pages of ItemData rows through MessageItemMapper, which marks
 * the row the view model has selected.
 */
class MessagePagesFlow(val source: Flow<Any?>, val viewModel: MessagesViewModel, val kind: Int) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { pages ->
            val mapper = MessageItemMapper(viewModel, null) as suspend (MessageItem) -> Any
            collector.emit((pages as PagingData<MessageItem>).map(mapper))
        }
    }
}
