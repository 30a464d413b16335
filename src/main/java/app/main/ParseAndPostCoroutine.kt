/*
 * Parses the ticket id to Int and emits it on intEvents; non-numeric text throws.
 */
package app.main

internal suspend fun parseAndPostCoroutine(
    viewModel: SatisfactionViewModel,
    ticketId: String,
) {
    viewModel.intEvents.emit(ticketId.toInt())
}
