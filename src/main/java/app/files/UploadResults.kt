package app.files

import download.DownloadState

/** Writes an upload's state into its row and the view model's list. */
fun Any?.processUploadResult(viewModel: AttachmentViewModel, file: FileUiState) {
    viewModel.updateFileState(file, this as? DownloadState ?: return)
}

/** Writes a preview download's state into its row. */
fun Any?.processPreviewResult(viewModel: AttachmentViewModel, file: FileUiState) {
    processUploadResult(viewModel, file)
}
