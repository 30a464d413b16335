package app.products

import androidx.datastore.preferences.core.Preferences
import app.user.datasource.UserLocalDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Reads a value that UserLocalDataSource.saveValue stored as JSON under key; null when it is
 * missing or unreadable.
 */
suspend inline fun <reified T : Any> UserLocalDataSource.getValue(key: Preferences.Key<String>): T? =
    withContext(dispatcher) {
        try {
            dataStore.data.first()[key]?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) }
        } catch (e: Exception) {
            null
        }
    }
