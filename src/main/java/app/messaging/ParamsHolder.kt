package app.messaging

import kotlinx.coroutines.Dispatchers

/**
 * Holds the repositories and dispatcher that the shared view model's start-up loads need:
 * first is the account repository, second the version repository, third the dispatcher.
 */
class ParamsHolder @JvmOverloads constructor(
    val first: Any?,
    val second: Any?,
    val third: Any? = Dispatchers.IO,
)
