package app.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.message.MessagePagingSource
import data.message.MessageItemsRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The messages case of the paging lambda group: for each request the view model's state emits, a
 * new Pager of 20-item pages over the messages repository.
 */
class MessagesPagerLambda(val kind: Int, val viewModel: MessagesViewModel) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        val repository = viewModel.repository
        val messageItemsRequest = second as MessageItemsRequest
        (first as FlowCollector<Any?>).emitAll(
            Pager(PagingConfig(20, 20, initialLoadSize = 20), null) {
                app.ticket.UiActionFunction(7, repository, messageItemsRequest).invoke() as MessagePagingSource
            }.flow
        )
        return Unit
    }
}
