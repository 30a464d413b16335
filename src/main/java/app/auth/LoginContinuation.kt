/*
 * Runs the first login step for AccountRepository.authenticate: the request becomes a login DTO,
 * is posted with the shared auth cookie, and the response becomes a SubscriptionRecord.
 */
package app.auth

import app.portal.PortalRequest
import app.portal.SubscriptionRecord
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope

internal class LoginContinuation(
    private val repository: AccountRepository,
    private val request: PortalRequest,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        val dto = request.toLoginRequest()
        val resp =  repository.client.login(cookie = ApiService.authCookie , request = dto)
        SuccessResult(SubscriptionRecord(resp))
    } catch (e: Exception) {
        // Any failure, in building the DTO or in the call, comes back as an ErrorResult.
        ErrorResult(e)
    }
}
