/*
 * Keeps the attachment rows shown in the UI and runs one upload per picked file. addFiles appends
 * rows to filesFlow and starts a coroutine for each PickedFile row; each upload result goes to
 * processUploadResult with this view model, which can publish changes through updateFileState or
 * refreshFiles. Upload jobs are stored by row id, so removeFile and clearFiles cancel a row's
 * upload along with the row. Subclasses supply formatError.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.DownloadState
import download.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.TaskFactory
import java.io.FileNotFoundException

/**
 * uploadService drives the uploads started here; previewService is the one previewLoad uses.
 */
abstract class AttachmentViewModel(
    val uploadService: TaskFactory,
    val previewService: TaskFactory
) : ViewModel() {

    /**
     * Zero or less means the number of rows is not limited.
     */
    var maxFiles: Int = 0

    private val uploadJobs: MutableMap<String, Job?> = mutableMapOf()
    val previewJobs: MutableMap<String, Job> = mutableMapOf()

    private val _filesFlow = MutableStateFlow<List<FileUiState>>(emptyList())
    val filesFlow: StateFlow<List<FileUiState>> = _filesFlow

    private val _eventFlow = MutableSharedFlow<List<PickedFile>>()
    val eventFlow: SharedFlow<List<PickedFile>> = _eventFlow

    fun addFiles(context: Context, files: List<FileUiState>) {
        // The batch is all or nothing: with maxFiles 5 and 3 rows listed, adding 3 gives 6 > 5, so
        // none are added and no upload starts.
        if (maxFiles > 0 && _filesFlow.value.size + files.size > maxFiles) {
            return
        }

        _filesFlow.update { it + files }

        for (file in files) {
            if (file.baseFile is PickedFile) {
                startUpload(context, file)
            }
        }
    }

    private fun startUpload(context: Context, file: FileUiState) {
        val pickedFile = file.baseFile as PickedFile

        val inputStream = try {
            context.contentResolver?.openInputStream(Uri.parse(pickedFile.uri))
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return

        val session = Session(pickedFile.fileName, pickedFile.fileSize, pickedFile.mimeType, inputStream)
        val job = viewModelScope.launch {
            session.doTransform(uploadService, this)
                .buffer(1, BufferOverflow.DROP_OLDEST)
                .collect { result ->
                    result.processUploadResult(this@AttachmentViewModel, file)
                }
        }
        uploadJobs[file.id] = job
    }

    /**
     * A row's new upload or preview state. The list gets a new row in that state: a row changed in
     * place would leave the list equal to the one collectors last saw, so they would miss it.
     */
    fun updateFileState(file: FileUiState, state: DownloadState) {
        _filesFlow.update { list -> list.map { if (it.id == file.id) it.withState(state) else it } }
    }

    /** Hands the list on again after a row's state changed in place. */
    fun refreshFiles() {
        val files = _filesFlow.value
        // StateFlow ignores a value equal to its current one, so the same list is published again
        // only after the value first changes to empty.
        _filesFlow.value = emptyList()
        _filesFlow.value = files
    }

    abstract fun formatError(context: Context, throwable: Exception): String?

    fun clearFiles() {
        _filesFlow.value.forEach { file ->
            uploadJobs.remove(file.id)?.cancel()
        }
        _filesFlow.update { emptyList() }
    }

    fun removeFile(file: FileUiState) {
        uploadJobs.remove(file.id)?.cancel()
        _filesFlow.update { list -> list.filter { it.id != file.id } }
    }
}
