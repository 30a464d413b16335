/*
 * Sends the request built by request.createModel() through repository.client for ApiService.user.
 * It returns SuccessResult(Unit) when the call returns and ErrorResult wrapping any thrown
 * exception.
 */
package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.network.ApiService
import app.ticket.model.SatisfactionSendRequest

class SatisfactionSender(
    private val repository: AccountRepository,
    private val request: SatisfactionSendRequest,
) {
    suspend fun send(): Result {
        try {
            repository.client.sendSatisfaction(
                user = ApiService.user,
                request = request.createModel(),
            )
            // No response is kept, so success carries only Unit.
            return SuccessResult(Unit)
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
