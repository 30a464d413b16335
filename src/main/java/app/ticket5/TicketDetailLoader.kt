/*
 * Waits 500 ms, then fetches one ticket's detail via repository.apiService for ApiService.user and
 * wraps it in TicketDetail as a SuccessResult. Exceptions from fetching or converting become
 * ErrorResult.
 */
package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import app.ticket3.TicketDetail
import app.ticket3.TicketRequest
import kotlinx.coroutines.delay

class TicketDetailLoader(private val repository: TicketRepository, private val request: TicketRequest) {
    suspend fun load(): Result {
        // The delay sits outside the try, so a cancellation during it propagates rather than
        // becoming ErrorResult.
        delay(500)
        try {
            val response = repository.apiService.fetchTicketDetail(
                user = ApiService.user,
                request = request.createModel(),
            )
            return SuccessResult(TicketDetail(response))
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
