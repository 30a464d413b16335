package download

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/** The file as a request body that reports the bytes sent so far after each chunk. */
class ProgressRequestBody(private val file: File, private val onSent: (Long) -> Any) : RequestBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(8192)
        var sent = 0L
        file.inputStream().use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                sent += read
                onSent(sent)
                read = input.read(buffer)
            }
        }
    }
}
