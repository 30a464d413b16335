/*
 * Hands the given message handler to the ticket repository API's dispatch.
 */
package app.main

import app.handler.MessageHandler

internal suspend fun dispatchHandlerCoroutine(
    viewModel: SatisfactionViewModel,
    handler: MessageHandler,
) {
    viewModel.ticketRepository.api.dispatch(handler)
}
