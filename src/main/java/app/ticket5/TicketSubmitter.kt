package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import kotlinx.coroutines.delay
import ticket.TicketSubmitRequest
import ticket.TicketSubmitResult

class TicketSubmitter(
    private val repository: TicketRepository,
    private val request: TicketSubmitRequest
) {
    suspend fun submit(): Result {
        try {
            // The delay sits inside the try, so a cancellation thrown by it is returned as
            // ErrorResult like any failure.
            delay(500)
            val response = repository.apiService.submitTicket(
                user = ApiService.user,
                request = request.createModel()
            )
            return SuccessResult(TicketSubmitResult(response))
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
