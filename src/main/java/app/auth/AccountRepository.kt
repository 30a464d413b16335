package app.auth

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.api.Result
import app.portal.PortalRequest
import app.condition.CurrentConditionFetcher
import app.network.ApiService
import app.user.datasource.ClearKeysContinuation
import app.user.datasource.UserLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepository constructor(
    val api: UserLocalDataSource,
    val client: ApiService,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /** Java callers pass the Kotlin default mask as the third argument; the dispatcher stays IO. */
    constructor(api: UserLocalDataSource, client: ApiService, defaultsMask: Int) : this(api, client)


    /**
     * Resets both the stored preferences and the in-memory token and cookie; getToken then falls
     * back to the reset token.
     */
    suspend fun clearSession() {
        api.dataStore.edit(ClearKeysContinuation(2, null) as suspend (MutablePreferences) -> Unit)
        ApiService.authToken = ""
        ApiService.authCookie = ""
    }

    suspend fun fetchServerTime(): Any? {
        // Reads the stored value on the data source's dispatcher, then runs the fetcher on
        // ioDispatcher with it.
        val currentTimeMillis = withContext(api.dispatcher) { api.getPreference(UserLocalDataSource.satisfactionOptionsKey, "")?.toLongOrNull() }
        return withContext(this.ioDispatcher) { CurrentConditionFetcher(this@AccountRepository, currentTimeMillis)() }
    }

    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Step 1: asks the server which login path the identifier may take. */
    suspend fun authenticate(request: PortalRequest): Result = withContext(ioDispatcher, LoginContinuation(this, request))

    suspend fun handleQrCodeAuth(request: PortalRequest): Result = withContext(ioDispatcher, QrAuthContinuation(this, request))

    suspend fun handleQrCodeOtpAuth(request: PortalRequest): Result = withContext(ioDispatcher, QrOtpAuthContinuation(this, request))

    /** Step 2 with the password or OTP; loginAgain sends the same request to the retry endpoint. */
    suspend fun login(request: PortalRequest): Result = withContext(ioDispatcher, LoginSessionContinuation(this, request))

    suspend fun loginAgain(request: PortalRequest): Result = withContext(ioDispatcher, LoginRetryContinuation(this, request))

    suspend fun changeAvatar(request: LoginCredentials): Result = withContext(ioDispatcher, ChangeAvatarContinuation(this, request))

    suspend fun logout(): Result = withContext(ioDispatcher, LogoutContinuation(this))

    // Falls back to the in-memory token when no stored login response has one.
    suspend fun getToken(): String =
        api.getLoginResponse()?.token ?: ApiService.authToken

}
