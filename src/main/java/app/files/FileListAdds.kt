package app.files

import com.jaltetec.didgah.didgahfile.FileListView

/** Lists picked files in the view model, which starts their uploads. */
fun Any?.addFilesToList(service: AttachmentViewModel, fileList: FileListView) {
    service.addFiles(fileList.context, (this as List<*>).map { it as PickedFile }.map { FileUtils.createFileItem(it, fileList.context) })
}
