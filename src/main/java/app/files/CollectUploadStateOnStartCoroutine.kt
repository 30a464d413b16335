package app.files

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.didgahfile.FileListView
import kotlinx.coroutines.flow.collectLatest

/**
 * collects the file list state while the lifecycle is at least STARTED
 * */
suspend fun LifecycleOwner.collectUploadStateOnStart(service: AttachmentViewModel, fileList: FileListView) {
    // Stops below STARTED; on restart the StateFlow delivers its current list again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        service.filesFlow.collectLatest {
            // A newer list cancels a set still running for an older one.
            fileList.setFiles(it)
        }
    }
}
