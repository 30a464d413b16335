package app.files

import download.DownloadState

/** Writes an upload's state into its row, then hands the list on again. */
fun Any?.processUploadResult(viewModel: AttachmentViewModel, file: FileUiState) {
    file.state = this as? DownloadState ?: return
    viewModel.updateFileState(file, file.state)
}

/** Writes a preview download's state into its row. */
fun Any?.processPreviewResult(viewModel: AttachmentViewModel, file: FileUiState) {
    processUploadResult(viewModel, file)
}
