/*
 * Passes each batch from the view model's eventFlow to addFilesToList for fileList.
 */
package app.files

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.didgahfile.FileListView
import kotlinx.coroutines.flow.collectLatest

/**
 * collects events while the lifecycle is at least STARTED
 * */
suspend fun LifecycleOwner.collectEventsOnStart(service: AttachmentViewModel, fileList: FileListView) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer batch cancels the one still being added.
        service.eventFlow.collectLatest { it.addFilesToList(service, fileList) }
    }
}
