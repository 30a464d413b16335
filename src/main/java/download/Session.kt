package download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import network.TaskFactory
import java.io.File
import java.io.InputStream

/** One picked file to upload: its stream is copied once into a temp file that the upload sends. */
class Session(val name: String, val size: Long, val mimeType: String, private val stream: InputStream) {
    val file: File by lazy {
        File.createTempFile("upload", "-$name").also { temp -> stream.use { input -> temp.outputStream().use { input.copyTo(it) } } }
    }

    /** Uploads the file: Progress while sending, then Payload(id) or Failure. */
    fun doTransform(api: TaskFactory, scope: CoroutineScope): Flow<Any> = channelFlow {
        FetchCoroutine(this@Session, api, scope)(this)
    }
}
