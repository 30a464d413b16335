/*
 * Completes login by getting a token through one of three routes, then saving session data and
 * registering for push messages. The request token decides the route first, and useSession decides
 * it second. The versions, the identifier and the token record are saved only on success.
 * ApiService.authToken is also set only then, so later API calls carry the new token.
 */
package app.auth.step

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.network.ApiService
import app.repository.Repository
import app.repository2.FileRepository
import app.user.datasource.UserLocalDataSource
import version.AvailableVersions
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.portal.PortalRequest
import app.account.TokenRecord

class TokenRepository(
    private val api: AccountRepository,
    private val storage: Repository,
    private val tokenStore: FileRepository
) {
    suspend fun fetchToken(
        availableVersions: AvailableVersions,
        request: PortalRequest,
        useSession: Boolean
    ): Result {
        // A non-empty token takes precedence over useSession, so a request with a token and
        // useSession true still uses QR-code OTP authentication.
        val tokenResult = when {
            !request.token.isNullOrEmpty() -> {
                withContext(api.dispatcher) { api.handleQrCodeOtpAuth(request) }
            }
            useSession -> {
                withContext(api.dispatcher) { api.loginAgain(request) }
            }
            else -> {
                withContext(api.dispatcher) { api.login(request) }
            }
        }

        // Failures return before anything is stored, so session data saved earlier stays
        // untouched.
        if (tokenResult !is SuccessResult) {
            if (tokenResult is ErrorResult) return tokenResult
            throw NoWhenBranchMatchedException()
        }

        storage.store.saveValue(UserLocalDataSource.availableVersionsKey, availableVersions)
        withContext(api.api.dispatcher) {
            api.api.savePreference(UserLocalDataSource.userInfoKey, request.identifier)
        }

        val token = tokenResult.data as TokenRecord
        api.api.saveValue(UserLocalDataSource.loginResponseKey, token)
        ApiService.authToken = token.token

        try {
            // This runs after the token is stored, so subscribe can send token.token together with
            // the device's push token.
            val firebaseToken: String = FirebaseMessaging.getInstance().token.await()
            withContext(tokenStore.ioDispatcher) { tokenStore.client.subscribe(token.token, com.jaltetec.didgah.customerportal.data.api.model.sync.SubscribeRequestApiModel(firebaseToken)) }
        } catch (e: Exception) {
            // Storing the push token is best-effort; the login result is returned either way
        }

        return tokenResult
    }
}
