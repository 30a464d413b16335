/*
 * Fetches a ticket's satisfaction survey through repository.client, using the model from
 * request.createModel() for ApiService.user. The response is wrapped in TicketSatisfaction as a
 * SuccessResult.
 */
package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.network.ApiService
import app.satisfaction.SatisfactionRequestProvider
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction

class TicketSatisfactionLoader(
    private val repository: AccountRepository,
    private val request: SatisfactionRequestProvider,
) {
    suspend fun load(): Result {
        // There is no delay here. Any exception, including one from building the model, returns
        // ErrorResult.
        try {
            val response = repository.client.fetchTicketSatisfaction(
                user = ApiService.user,
                request = request.createModel(),
            )
            return SuccessResult(TicketSatisfaction(response))
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
