/*
 * Emits a ticket id on longEvents, which observeStartedCoroutine collects through longFlow.
 */
package app.main

internal suspend fun postTicketIdCoroutine(
    viewModel: SatisfactionViewModel,
    ticketId: Long,
) {
    viewModel.longEvents.emit(ticketId)
}
