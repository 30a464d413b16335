/*
 * Collects a flow into the messages fragment, choosing the collector by kind.
 */
package app.list

import kotlinx.coroutines.flow.Flow
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment

internal suspend fun <T : Any> loadMessages(source: Flow<T>, fragment: MessagesFragment, kind: Int) {
    when (kind) {
        // Passing id 1 makes the collector treat values as read message ids.
        0 -> source.collect(MessagesCollector(fragment, 1))
        else -> source.collect(StopRefreshContinuation(null, fragment) as suspend (T) -> Unit)
    }
}
