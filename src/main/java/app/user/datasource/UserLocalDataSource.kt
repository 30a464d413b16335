/*
 * Persists the user's session and cached app data in a Preferences DataStore, keeping objects as
 * Gson JSON under string keys and ticket sort choices as enum ordinals under int keys. Typed
 * getters go through the private getJson or the public getPreference, which read one snapshot of
 * the store on the injected dispatcher and fall back to null or a default on any error. Writers go
 * through saveValue or savePreference, which run on the same dispatcher and swallow failures. The
 * user name, token and logged-in state are each derived by rereading the stored login record on
 * every call.
 */
package app.user.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account.TokenRecord
import account.UserInfo as User
import app.product2.ProductUiModel
import app.survey.SatisfactionDataResult
import app.ticket2.SortOrder
import app.ticket2.TicketItemsRequest
import app.ticket2.TicketSortField
import version.AvailableVersions
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.RatingApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionDataApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionOptionApiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class UserLocalDataSource @JvmOverloads constructor(
    val dataStore: DataStore<Preferences>,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        @JvmField val loginResponseKey = stringPreferencesKey("qhcdfbgbsghjwgpcfqut")
        @JvmField val availableVersionsKey = stringPreferencesKey("gzmhrhiygymdkkquzwys")
        @JvmField val productsKey = stringPreferencesKey("vcjtupyyrayzdgopvuyh")
        @JvmField val satisfactionDataKey = stringPreferencesKey("jfurasfuygbddrqjhhdt")
        @JvmField val userInfoKey = stringPreferencesKey("dyzridzlofdmouvlopus")
        @JvmField val satisfactionOptionsKey = stringPreferencesKey("besqpsgtsnouyrlrrnks")
        @JvmField val firstOptionsSort = intPreferencesKey("lholwbvadwbrlizxrcez")
        @JvmField val secondOptionsSort = intPreferencesKey("zgjruptghelzuoonoekj")
    }

    // The sort settings are stored as enum ordinals.
    suspend fun getSortField(): TicketSortField {
        // The stored int indexes values(); with nothing stored, the ordinal of
        // TicketItemsRequest.DEFAULT_SORT_FIELD is looked up, so the default field comes back.
        return TicketSortField.values()[
            getPreference(firstOptionsSort, TicketItemsRequest.DEFAULT_SORT_FIELD.ordinal)
                ?: TicketItemsRequest.DEFAULT_SORT_FIELD.ordinal
        ]
    }

    suspend fun getSortOrder(): SortOrder {
        // Same lookup as the sort field, over SortOrder with DEFAULT_SORT_TYPE as fallback; a
        // stored 1 yields SortOrder.values()[1].
        return SortOrder.values()[
            getPreference(secondOptionsSort, TicketItemsRequest.DEFAULT_SORT_TYPE.ordinal)
                ?: TicketItemsRequest.DEFAULT_SORT_TYPE.ordinal
        ]
    }

    suspend fun getLoginResponse(): TokenRecord? {
        return getJson<TokenRecord>(loginResponseKey)
    }

    /**
     * Declared as Any? although the JSON is decoded as AvailableVersions, so callers cast the
     * result to use it.
     */
    suspend fun getAvailableVersions(): Any? {
        return getJson<AvailableVersions>(availableVersionsKey)
    }

    /**
     * The full List<ProductUiModel> type reaches Gson through getJson's TypeToken, so the elements
     * decode as ProductUiModel even though the return is typed Any?.
     */
    suspend fun getProducts(): Any? {
        return getJson<List<ProductUiModel>>(productsKey)
    }

    /** The stored login, read when the app starts to restore the session token. */
    suspend fun fetchToken(): TokenRecord? = getLoginResponse()

    /**
     * Decodes the API-model JSON written by saveSatisfactionData and wraps it in
     * SatisfactionDataResult; absent or unreadable data gives null.
     */
    suspend fun getSatisfactionData(): SatisfactionDataResult? {
        val satisfactionDataApiModel = getJson<SatisfactionDataApiModel>(satisfactionDataKey)
        return satisfactionDataApiModel?.let {
            SatisfactionDataResult(it)
        }
    }

    suspend fun getUserName(): User? {
        return getLoginResponse()?.userName
    }

    suspend fun isLoggedIn(): Boolean {
        // Being logged in means only that a login record is stored and decodes; the token inside
        // it is not checked.
        return getLoginResponse() != null
    }

    suspend fun setUserName(userName: User) {
        // Read-modify-write of the stored login: with no login stored, nothing is saved and the
        // given name is dropped.
        val loginResponse = getLoginResponse()
        if (loginResponse != null) {
            loginResponse.userName = userName
            saveValue(loginResponseKey, loginResponse)
        }
    }

    suspend fun saveSatisfactionData(satisfactionDataResult: SatisfactionDataResult) {
        // Converts the result back into the API-model shape that getSatisfactionData decodes, so
        // the two round-trip; null ratings or options lists stay null rather than becoming empty.
        val ratings = satisfactionDataResult.ratings?.map { rating ->
            RatingApiModel(
                rating.id,
                rating.title,
                rating.description,
                rating.options?.map { option ->
                    SatisfactionOptionApiModel(
                        option.value,
                        option.title
                    )
                }
            )
        }
        val satisfactionDataApiModel = SatisfactionDataApiModel(
            satisfactionDataResult.id,
            ratings
        )
        saveValue(satisfactionDataKey, satisfactionDataApiModel)
    }

    // Stores the value as JSON; write failures are ignored.
    suspend fun saveValue(key: Preferences.Key<String>, value: Any) = withContext(dispatcher) {
        try {
            // Gson serialization runs inside the edit block, so a serialization error is swallowed
            // by the same catch as an I/O failure, and DataStore keeps the previous value.
            dataStore.edit { preferences ->
                preferences[key] = Gson().toJson(value)
            }
        } catch (e: Exception) {
        }
    }

    // Write failures are ignored.
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) = withContext(dispatcher) {
        try {
            dataStore.edit { preferences ->
                preferences[key] = value
            }
        } catch (e: Exception) {
        }
    }

    // Returns the default value when the key is missing or cannot be read.
    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T? {
        return withContext(dispatcher) {
            try {
                // first() reads a single snapshot of the store instead of collecting updates, so
                // each call does one read.
                dataStore.data.first()[key] ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    // Returns null when the key is missing or its JSON cannot be read.
    private suspend inline fun <reified T : Any> getJson(key: Preferences.Key<String>): T? {
        return withContext(dispatcher) {
            try {
                val preferences = dataStore.data.first()
                val jsonString = preferences[key]
                if (jsonString != null) {
                    // Because T is reified, the anonymous TypeToken subclass captures the full
                    // type, including generic arguments such as List<ProductUiModel>, which Gson
                    // needs to build typed elements.
                    Gson().fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
