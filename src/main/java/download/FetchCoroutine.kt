/*
 * Uploads the session's file through the task factory's api and reports to a producer channel. It
 * sends an indeterminate Progress(-1) first, then percentages from the request body's callback,
 * then a Payload with the response or a Failure.
 */
package download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import network.SchedulerFactory
import network.TaskFactory

class FetchCoroutine(private val session: Session, private val api: TaskFactory, private val scope: CoroutineScope) {
    suspend operator fun invoke(collector: ProducerScope<Any>) {
        collector.send(Progress(-1))
        // progress callbacks arrive outside the producer, so they are forwarded through the given scope
        val onProgress = { sent: Long, total: Long ->
            val percent = if (total > 0) (sent * 100 / total).toInt() else -1
            scope.launch { ProgressEmitter(collector, percent)(this) }
        }
        // The total is the file's length at each callback. For example, 512 of 2048 bytes gives 25
        // percent, and an empty file gives -1.
        val onSent = { sent: Long -> onProgress(sent, session.file.length()) }
        try {
            val body = ProgressRequestBody(session.file, onSent)
            val response = api.api.upload(SchedulerFactory.uploadKey, SchedulerFactory.uploadType, session.name, body)
            // A non-String response throws here, and the catch turns that into a Failure.
            collector.send(Payload(response as String))
        } catch (err: Exception) {
            collector.send(Failure(err))
        }
    }
}
