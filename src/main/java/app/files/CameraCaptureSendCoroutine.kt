/*
 * Turns the photo the camera writes to a fixed cache file into a PickedFile and emits it on
 * urisChannel once the file reports a non-zero size. All file and provider work runs on the IO
 * dispatcher. Nothing is emitted if the URI has no path or the file stays empty.
 */
package app.files

import android.content.ContentResolver
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.queryString
import java.io.File
import java.util.UUID

suspend fun FileChooserLauncher.cameraCaptureSend() {
    val pickedFile = withContext(Dispatchers.IO) {
        // Every capture uses the same path, named from CameraFileFragment.tempFileName.
        var file = File(activity.externalCacheDir, "${CameraFileFragment.tempFileName}.jpg")
        var uri = FileProvider.getUriForFile(activity, activity.packageName + authoritySuffix, file)
        if (uri.path != null) {
            // A file-scheme URI is turned back into a content URI built from its own path.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                file = File(uri.path!!)
                uri = FileProvider.getUriForFile(
                    activity,
                    activity.packageName + authoritySuffix,
                    file
                )
            }

            val uriInfo = UriInfo()
            uriInfo.context = activity
            uriInfo.uri = uri

            val fileId = UUID.randomUUID().toString()
            // A missing display name gives an empty file name.
            val fileName = queryString(activity, uri, "_display_name") ?: ""

            val pickedFile = PickedFile(
                fileId,
                fileName,
                uriInfo.size(),
                "image/jpeg",
                uri.toString()
            )

            // Wait until the captured image has been written and reports a size.
            var size: Long
            var attempts = 0
            // Polls every 500 ms until a non-zero size appears; a thrown exception counts as zero.
            // After 20 attempts (a file that is missing or stays empty) nothing is emitted.
            do {
                size = try {
                    val sizeInfo = UriInfo()
                    sizeInfo.context = activity
                    sizeInfo.uri = Uri.parse(pickedFile.uri)
                    // The size read on each attempt is stored, so the emitted file carries the
                    // last size read.
                    pickedFile.fileSize = sizeInfo.size()
                    pickedFile.fileSize
                } catch (ex: Exception) {
                    0L
                }

                if (size == 0L) {
                    // At 500 ms per try, 20 attempts wait up to about 10 seconds.
                    delay(500)
                }
            } while (size == 0L && ++attempts < 20)

            if (size == 0L) null else pickedFile
        } else {
            null
        }
    }

    if (pickedFile != null) {
        urisChannel.emit(listOf(pickedFile))
    }
}
