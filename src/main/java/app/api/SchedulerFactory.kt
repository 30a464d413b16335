package app.api

import app.network.ApiServiceHolder

/** The API version the app chose from the server's list; kept in ApiServiceHolder. */
object SchedulerFactory {
    var selectedVersion: String?
        get() = ApiServiceHolder.selectedVersion
        set(value) { ApiServiceHolder.selectedVersion = value }
}
