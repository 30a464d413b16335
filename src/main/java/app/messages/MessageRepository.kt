package app.messages

import app.api.Result
import app.message.AuthInterceptor
import app.message.MessageDetailLoader
import app.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Loads message details from the server; callers switch to [ioDispatcher] around the fetch. */
class MessageRepository(@JvmField val apiService: ApiService, private val flags: Int) {
    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun fetchMessageDetail(messageId: Int): Result =
        MessageDetailLoader(AuthInterceptor(apiService, flags), messageId)()
}
