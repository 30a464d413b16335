package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.auth.AccountRepository
import app.network.ApiService
import app.network.ApiServiceHolder
import app.repository.Repository
import app.repository2.FileRepository
import app.ticket5.TicketRepository
import app.user.datasource.UserLocalDataSource

/**
 * Builds the repositories the view-model factories ask for; every one of them talks to the server
 * through the one ApiService that ApiServiceHolder keeps.
 */
object AppModule {
    @JvmStatic
    fun provideApiService(): ApiService = ApiServiceHolder.get()

    @JvmStatic
    fun apiService(): ApiService = ApiServiceHolder.get()

    @JvmStatic
    fun provideAccountRepository(store: DataStore<Preferences>): AccountRepository =
        AccountRepository(UserLocalDataSource(store), ApiServiceHolder.get())

    @JvmStatic
    fun accountRepository2(store: DataStore<Preferences>): AccountRepository =
        AccountRepository(UserLocalDataSource(store), ApiServiceHolder.get())

    @JvmStatic
    fun repository(store: DataStore<Preferences>): Repository =
        Repository(UserLocalDataSource(store), ApiServiceHolder.get())

    @JvmStatic
    fun dataStoreRepository(): FileRepository = FileRepository(ApiServiceHolder.get())

    /** The push service's preference store (the app's one DataStore). */
    @JvmStatic
    fun provideRepository(dataStore: DataStore<Preferences>): DataStore<Preferences> = dataStore

    @JvmStatic
    fun provideClient(): ApiService = ApiServiceHolder.get()

    /** The version repository the shared view model's start-up load uses (ParamsHolder.second). */
    @JvmStatic
    fun provideParamsSource(store: DataStore<Preferences>): Repository = repository(store)

    /** The ticket repository over the stored login (the ticket submit and ticket detail factories). */
    @JvmStatic
    fun provideTicketRepository(store: DataStore<Preferences>): TicketRepository =
        TicketRepository(UserLocalDataSource(store), ApiServiceHolder.get())
}
