/*
 * Adds each urisFlow batch to fileList; suspends until the flow ends.
 */
package app.files

import com.jaltetec.didgah.didgahfile.FileListView

suspend fun FileChooserLauncher.showFiles(service: AttachmentViewModel, fileList: FileListView) {
    urisFlow.collect { it.addFilesToList(service, fileList) }
}
