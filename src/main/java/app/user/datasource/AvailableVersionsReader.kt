package app.user.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import version.AvailableVersions

/** Reads the API versions stored at login, or null when none are stored or they cannot be read. */
object AvailableVersionsReader {
    @JvmStatic
    suspend fun loadVersion(dataStore: DataStore<Preferences>): AvailableVersions? = try {
        dataStore.data.first()[UserLocalDataSource.availableVersionsKey]?.let { Gson().fromJson(it, AvailableVersions::class.java) }
    } catch (e: Exception) {
        null
    }
}
