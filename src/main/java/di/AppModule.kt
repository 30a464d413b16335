package di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.network.ApiService
import app.network.ApiServiceHolder

/** Hands the push service its dependencies: the app's preference store and the one ApiService. */
object AppModule {
    @JvmStatic
    fun provideRepository(dataStore: DataStore<Preferences>): DataStore<Preferences> = dataStore

    @JvmStatic
    fun provideClient(): ApiService = ApiServiceHolder.get()
}
