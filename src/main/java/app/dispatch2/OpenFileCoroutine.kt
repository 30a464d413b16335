/*
 * Copies a picked file to shared storage on the file manager's dispatcher. It wraps the resulting
 * uri in a new picked file bound to the activity and asks the view model to open it.
 */
package app.dispatch2

import android.app.Activity
import android.net.Uri
import app.files.PickedFile
import app.files.toModel
import com.google.android.gms.internal.measurement.u4_2
import kotlinx.coroutines.withContext

suspend fun OpenFileCoroutine(activity: Activity, avatarViewModel: AvatarViewModel, file: PickedFile) {
    val originalUri = Uri.parse(file.uri)
    val fileManager = avatarViewModel.fileManager
    // Copies the picked file on the file manager's dispatcher and yields the shareable uri.
    val uri = withContext(fileManager.dispatcher) {
        fileManager.copyToShared(activity, originalUri, 512, ".didgahfile.fileprovider")
    }
    val fileBuilder = u4_2(1, false)
    fileBuilder.r = activity
    fileBuilder.s = uri
    // The opened file points at the shared copy, not at the originally picked uri.
    val fileWithUri = PickedFile(fileBuilder)
    avatarViewModel.openFile(activity, com.bumptech.glide.d_2.z(fileWithUri.toModel(activity)))
}
