/*
 * Streams a preview download through previewService, passing each result to processPreviewResult
 * for the row.
 */
package app.files

import kotlinx.coroutines.flow.flow
import download.DownloadRequest
import download.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

suspend fun AttachmentViewModel.previewLoad(request: DownloadRequest, file: FileUiState) {
    // The download runs on Dispatchers.Default; if handling lags, only the newest result waits.
    flow(FileDownloader(request, previewService))
        .flowOn(Dispatchers.Default)
        .buffer(1, BufferOverflow.DROP_OLDEST)
        .collect { it.processPreviewResult(this, file) }
}
