/*
 * Downloads request.url into request.file as a suspend function over a flow collector, deleting
 * any existing file first. It emits Progress per 1024-byte chunk, then Progress(100), waits 500
 * ms, and emits an empty Payload. On any exception the partial file is deleted and a Failure is
 * emitted.
 */
package download

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import network.TaskFactory
import java.io.FileOutputStream

class FileDownloader(private val request: DownloadRequest, private val service: TaskFactory) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val destination = request.file
        collector.emit(Progress(-1))
        try {
            if (destination.exists()) destination.delete()
            // A null url is passed on as an empty string instead of failing here.
            val response = service.api.download(request.url.orEmpty())
            response.byteStream().use { stream ->
            FileOutputStream(destination).use { output ->
            val total = request.totalBytes
            val buffer = ByteArray(1024)
            var downloaded = 0L
            var read = stream.read(buffer)
            while (read != -1) {
                // progress is reported before the chunk just read is counted
                if (total != 0L) collector.emit(Progress((downloaded * 100 / total).toInt()))
                downloaded += read
                output.write(buffer, 0, read)
                read = stream.read(buffer)
            }
            output.flush()
            }
            }
            collector.emit(Progress(100))
            delay(500)
            collector.emit(Payload(""))
        } catch (ex: Exception) {
            destination.delete()
            collector.emit(Failure(ex))
        }
    }
}
