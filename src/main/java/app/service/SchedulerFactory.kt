package app.service

import app.network.ApiServiceHolder

/** Session settings under this package's name; each reads ApiServiceHolder. */
object SchedulerFactory {
    val token: String get() = ApiServiceHolder.authToken
    val baseUrl: String get() = ApiServiceHolder.baseUrl
}
