/*
 * Sends an avatar change as the block that AccountRepository.changeAvatar runs with withContext on
 * its IO dispatcher, and wraps the response in an AvatarRecord or any exception in an ErrorResult.
 */
package app.auth

import app.account.AvatarRecord

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.user.account.ChangeAvatarRequestApiModel
import kotlinx.coroutines.CoroutineScope

internal class ChangeAvatarContinuation(
    private val repository: AccountRepository,
    private val request: LoginCredentials,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        // If toApiModel returns any other type, this cast throws, and the catch turns that into an
        // ErrorResult.
        val dto = request.toApiModel() as ChangeAvatarRequestApiModel
        val resp =  repository.client.changeAvatar(cookie = ApiService.authCookie , request = dto)
        SuccessResult(AvatarRecord(resp))
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
