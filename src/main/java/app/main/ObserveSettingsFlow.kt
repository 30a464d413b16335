/*
 * Feeds each tracker event to TicketContentCountUpdate; a newer event cancels the unfinished one.
 */
package app.main

import kotlinx.coroutines.flow.collectLatest

suspend inline fun ObserveSettingsFlow(viewModel: SatisfactionViewModel) {
    viewModel.tracker.events.collectLatest(TicketContentCountUpdate(viewModel, null) as suspend (Any?) -> Unit)
}
