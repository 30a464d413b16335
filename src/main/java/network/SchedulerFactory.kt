package network

import app.network.ApiServiceHolder

/** Upload settings: the key is the session token, the type names what is uploaded. */
object SchedulerFactory {
    val uploadKey: String get() = ApiServiceHolder.authToken
    var uploadType: String = "attachment"
}
