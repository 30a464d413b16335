package download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.plus
import network.TaskFactory
import java.io.File
import java.io.InputStream

/** One picked file to upload: its stream is copied once into a temp file that the upload sends. */
class Session(val name: String, val size: Long, val mimeType: String, private val stream: InputStream) {
    val file: File by lazy {
        File.createTempFile("upload", "-$name").also { temp -> stream.use { input -> temp.outputStream().use { input.copyTo(it) } } }
    }

    /**
     * Uploads the file: Progress while sending, then Payload(id) or Failure. Progress is forwarded
     * unconfined, on the upload's own thread, so it is sent before the Payload: one posted to the
     * main thread could come after the flow closed and fail the caller's job.
     */
    fun doTransform(api: TaskFactory, scope: CoroutineScope): Flow<Any> = channelFlow {
        FetchCoroutine(this@Session, api, scope + Dispatchers.Unconfined)(this)
    }
}
