package app.auth

import androidx.datastore.preferences.core.edit
import app.condition.CurrentConditionFetcher
import app.network.ApiService
import app.user.datasource.ClearKeysContinuation
import app.user.datasource.EnumPreferenceReader
import app.user.datasource.UserLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepository constructor(
    val api: UserLocalDataSource,
    val client: ApiService,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Resets both the stored preferences and the in-memory token and cookie; getToken then falls
     * back to the reset token.
     */
    suspend fun clearSession() {
        api.dataStore.edit(ClearKeysContinuation(2, null))
        ApiService.authToken = ""
        ApiService.authCookie = ""
    }

    suspend fun fetchServerTime(): Any? {
        // Reads the stored value on the data source's dispatcher, then runs the fetcher on
        // ioDispatcher with it.
        val currentTimeMillis = withContext(api.dispatcher, EnumPreferenceReader(api, UserLocalDataSource.satisfactionOptionsKey, null, null))
        return withContext(this.ioDispatcher, CurrentConditionFetcher(this, currentTimeMillis, null))
    }

    // Falls back to the in-memory token when no stored login response has one.
    suspend fun getToken(): String =
        api.getLoginResponse()?.token ?: ApiService.authToken

}
