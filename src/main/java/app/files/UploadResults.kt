package app.files

import com.jaltetec.didgah.didgahfile.FileListView
import download.DownloadState

/** Writes an upload's state into its row, then hands the list on again. */
fun Any?.processUploadResult(viewModel: AttachmentViewModel, file: FileUiState) {
    file.state = this as? DownloadState ?: return
    viewModel.refreshFiles()
}

/** Writes a preview download's state into its row. */
fun Any?.processPreviewResult(viewModel: AttachmentViewModel, file: FileUiState) {
    processUploadResult(viewModel, file)
}

/** Lists picked files in the view model, which starts their uploads. */
fun Any?.addFilesToList(service: AttachmentViewModel, fileList: FileListView) {
    service.addFiles(fileList.context, (this as List<*>).map { it as PickedFile }.map { FileUtils.createFileItem(it, fileList.context) })
}
