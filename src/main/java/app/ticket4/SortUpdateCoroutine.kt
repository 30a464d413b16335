package app.ticket4

import app.ticket2.TicketItemsRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Applies the sort dialog's choice: the tickets view model lists [request] and stores its sort. */
class SortUpdateCoroutine(
    private val model: ImageItemModel,
    private val request: TicketItemsRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateRequest(request)
}
