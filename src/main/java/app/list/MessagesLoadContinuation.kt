package app.list

import app.flow2.FlowSource
import app.flow2.collectEach
import app.flow2.toFlow
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment

internal suspend fun <T : Any> loadMessages(source: FlowSource<T>, fragment: MessagesFragment, kind: Int) {
    when (kind) {
        // Collector id 1 treats each emitted value as a read message id.
        0 -> source.toFlow().collect(MessagesCollector(fragment, 1))
        else -> source.collectEach(StopRefreshContinuation(null, fragment))
    }
}
