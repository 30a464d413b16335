/*
 * Emits a ticket id on ticketIdEvents, suspending until each collector takes it.
 */
package app.main

internal suspend fun postIntCoroutine(
    viewModel: SatisfactionViewModel,
    ticketId: Int,
) {
    viewModel.ticketIdEvents.emit(ticketId)
}
