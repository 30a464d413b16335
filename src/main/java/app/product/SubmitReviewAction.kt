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

internal class SubmitReviewAction(
    private val viewModel: TicketSubmitViewModel,
    private val payloadState: FileUiState?
) {
    suspend operator fun invoke() {
        val title = viewModel.uiState.value.title
        // Position 0 is the prompt entry, so getOrNull(-1) gives null and the ticket is sent
        // without a product id.
        val productId = viewModel.products
            .getOrNull(viewModel.uiState.value.position - 1)?.productId
        val description = viewModel.uiState.value.description

        // Payload data goes in only when the file state is a Payload; a missing or other state
        // sends null.
        val request = TicketSubmitRequest(
            title = title,
            productId = productId,
            description = description,
            payload = (payloadState?.state as? Payload)?.data
        )
        val result = withContext(viewModel.apiClient.dispatcher, TicketSubmitter(viewModel.apiClient, request))
        val state = viewModel.mutableUiState

        if (result is SuccessResult) {
            val item = result.data.item
            // Loading is cleared on both outcomes; the ticket number stays null when the response
            // has no item.
            state.update {
                it.copy(
                    loading = false,
                    submittedTicketNumber = item?.ticketNumber,
                    error = null
                )
            }
        } else if (result is ErrorResult) {
            val (exception) = result
            state.update {
                it.copy(
                    loading = false,
                    error = FailureResult(exception = exception)
                )
            }
        } else {
            // Any other result type throws instead of leaving loading set.
            throw NoWhenBranchMatchedException()
        }
    }
}
