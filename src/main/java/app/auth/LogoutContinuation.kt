/*
 * Logs out for AccountRepository.logout by posting the in-memory token with the cookie, then wipes
 * stored and in-memory credentials through clearSession.
 */
package app.auth

import app.account.LogoutRecord
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel
import kotlinx.coroutines.CoroutineScope

internal class LogoutContinuation(
    private val repository: AccountRepository,
) : suspend (CoroutineScope) -> Result {

    // The local session is cleared whether or not the server call succeeds.
    override suspend fun invoke(scope: CoroutineScope): Result = try {
        val dto = BasePostRequestApiModel().apply {
            // This is read before clearSession runs, because clearSession empties authToken.
            token = ApiService.authToken
        }
        val resp = repository.client.logout(cookie = ApiService.authCookie , request = dto)
        repository.clearSession()
        SuccessResult(LogoutRecord(message = resp.message))
    } catch (e: Exception) {
        repository.clearSession()
        // Even a failed call yields a SuccessResult, but with no server message.
        SuccessResult(LogoutRecord(message = null))
    }
}
