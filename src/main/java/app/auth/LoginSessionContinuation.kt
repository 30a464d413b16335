/*
 * Runs the second login step for AccountRepository.login: the request becomes a login DTO, goes to
 * the session endpoint with the shared auth cookie, and the reply becomes a TokenRecord.
 */
package app.auth

import app.portal.PortalRequest
import app.account.TokenRecord
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope

internal class LoginSessionContinuation(
    private val repository: AccountRepository,
    private val request: PortalRequest,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        val dto = request.toLoginRequest()
        val resp =  repository.client.loginSession(cookie = ApiService.authCookie , request = dto)
        SuccessResult(TokenRecord(resp))
    } catch (e: Exception) {
        // Failures return as an ErrorResult, so callers check the Result rather than catching.
        ErrorResult(e)
    }
}
