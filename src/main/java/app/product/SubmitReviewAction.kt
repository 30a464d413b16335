/*
 * Builds a ticket request from the current TicketSubmitUiState and submits it on the API client's
 * dispatcher. It writes the outcome into the view model's mutable UI state. Products come from
 * viewModel.products as filled by ShareProductsAction, and the attachment comes from the given
 * FileUiState.
 */
package app.product

import app.api.ErrorResult
import app.api.SuccessResult
import app.files.FileUiState
import app.ticket5.TicketSubmitter
import app.ui2.FailureResult
import download.Payload
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ticket.TicketSubmitRequest

class SubmitReviewAction(
    private val viewModel: TicketSubmitViewModel,
    private val payloadState: FileUiState?
) {
    suspend operator fun invoke() {
        val title = (viewModel.uiState.value as TicketSubmitUiState).title
        // Position 0 is the select prompt, so position 1 maps to index 0. Position 0 gives index
        // -1, which getOrNull turns into a null productId.
        val productId = viewModel.products
            .getOrNull((viewModel.uiState.value as TicketSubmitUiState).selectedProductPosition - 1)?.let { (it as app.product2.ProductUiModel).productId }
        val description = (viewModel.uiState.value as TicketSubmitUiState).description

        // The attachment data is passed only when the file state holds a Payload; otherwise it is
        // null.
        val request = TicketSubmitRequest(
            title,
            productId,
            description,
            (payloadState?.state as? Payload)?.data
        )
        val result = withContext(viewModel.apiClient.dispatcher) { TicketSubmitter(viewModel.apiClient, request).submit() }
        val state = viewModel.mutableUiState

        if (result is SuccessResult) {
            val item = (result.data as ticket.TicketSubmitResult).item
            state.update {
                TicketSubmitUiState.copy(it as TicketSubmitUiState,
                    false, false, false, false,
                    item?.ticketNumber, null,
                    112
                )
            }
        } else if (result is ErrorResult) {
            // On failure the ticket number is cleared and the exception is kept inside a
            // FailureResult.
            val exception = result.exception
            state.update {
                TicketSubmitUiState.copy(it as TicketSubmitUiState,
                    false, false, false, false, null,
                    FailureResult(exception, null, 0), 240
                )
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
