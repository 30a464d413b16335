package app.ticket

import app.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Holds the one ApiService and the dispatcher that the ticket, poll, course and release calls run on. */
class FormRepository(
    val apiService: ApiService,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /** Java callers pass the Kotlin default mask as the second argument; the dispatcher stays IO. */
    constructor(apiService: ApiService, defaultsMask: Int) : this(apiService)

    @JvmField val api: ApiService = apiService
    val b: CoroutineDispatcher get() = ioDispatcher
}
