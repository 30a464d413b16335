/*
 * Forwards each preferences event to TicketAttachmentCountUpdate; a newer event cancels an
 * unfinished update.
 */
package app.main

import kotlinx.coroutines.flow.collectLatest

suspend inline fun ObserveSecondaryFlow(viewModel: SatisfactionViewModel) {
    viewModel.preferences.events.collectLatest(TicketAttachmentCountUpdate(viewModel, null) as suspend (Any?) -> Unit)
}
