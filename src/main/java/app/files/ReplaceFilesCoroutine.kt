/*
 * Emits the whole list on urisChannel as a single batch.
 */
package app.files

suspend fun FileChooserLauncher.replaceFiles(files: List<PickedFile>) {
    urisChannel.emit(files)
}
