/*
 * Runs AccountRepository.loginAgain by posting the same login DTO that the session step builds to
 * the retry endpoint with the shared cookie, and wraps the reply in a TokenRecord.
 */
package app.auth

import app.portal.PortalRequest
import app.account.TokenRecord
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope

internal class LoginRetryContinuation(
    private val repository: AccountRepository,
    private val request: PortalRequest,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        val dto = request.toLoginRequest()
        val resp =  repository.client.loginRetry(cookie = ApiService.authCookie , request = dto)
        // This gives the same result type as the session step, so callers can treat both replies
        // alike.
        SuccessResult(TokenRecord(resp))
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
