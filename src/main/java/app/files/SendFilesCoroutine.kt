/*
 * Same as replaceFiles: one emission of the list on urisChannel.
 */
package app.files

suspend fun FileChooserLauncher.sendFiles(files: List<PickedFile>) {
    urisChannel.emit(files)
}
