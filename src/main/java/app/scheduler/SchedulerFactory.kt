/*
 * Gives this package access to the shared API session held in ApiServiceHolder; the object stores
 * nothing of its own.
 */
package app.scheduler

import app.network.ApiService
import app.network.ApiServiceHolder

/** Session settings under this package's name; each reads or writes ApiServiceHolder. */
object SchedulerFactory {
    /**
     * Assigning null stores an empty string, so reading the token after clearing it gives empty
     * text, not null.
     */
    var token: String?
        get() = ApiServiceHolder.authToken
        set(value) { ApiServiceHolder.authToken = value.orEmpty() }
    val authorization: String get() = ApiServiceHolder.authToken
    val releaseToken: String get() = ApiServiceHolder.authToken
    var instance: ApiService?
        get() = ApiServiceHolder.instance
        set(value) { ApiServiceHolder.instance = value }

    fun createApiService(): ApiService = ApiServiceHolder.create()
}
