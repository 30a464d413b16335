package messaging

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.sync.SubscribeRequestApiModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps a new push token and subscribes it with the server for the signed-in user. Without a
 * session there is no one to subscribe yet; sign-in subscribes the token then.
 */
class SubscriptionCoroutine(
    private val repository: DataStore<Preferences>,
    private val client: ApiService,
    private val subscriptionId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.edit { it[subscriptionIdKey] = subscriptionId }
        val token = ApiService.authToken
        if (token.isNotEmpty()) client.subscribe(token, SubscribeRequestApiModel(subscriptionId))
    }

    companion object {
        @JvmField
        val subscriptionIdKey: Preferences.Key<String> = stringPreferencesKey("subscriptionId")
    }
}
