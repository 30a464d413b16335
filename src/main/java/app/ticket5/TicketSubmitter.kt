package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ticket.TicketSubmitRequest
import ticket.TicketSubmitResult

class TicketSubmitter(
    private val repository: TicketRepository,
    private val request: TicketSubmitRequest
) {
    suspend fun submit(): Result {
        try {
            // The delay sits inside the try; a cancellation thrown by it is rethrown,
            // while other failures are returned as ErrorResult.
            delay(500)
            val response = repository.apiService.submitTicket(
                user = ApiService.user,
                request = request.createModel()
            )
            return SuccessResult(TicketSubmitResult(response))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
