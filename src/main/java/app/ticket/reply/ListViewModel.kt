package app.ticket.reply

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertFooterItem
import androidx.paging.map
import app.api.FileItem
import app.files.FileOpener
import app.files.FileUiState
import app.files.PickedFile
import app.files.UriOpenAction
import app.message.AuthInterceptor
import app.reply.TicketReply
import app.reply.TicketReplyItemsRequest
import app.ticket.FormRepository
import app.ticket.TicketReplyPagingSource
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.InsertHeaderEvent
import com.example.customrecyclerview.RemoveEvent
import download.DownloadRequest
import download.DownloadState
import download.Failure
import download.Session
import download.FileDownloader
import download.Payload
import download.Progress
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.TaskFactory

/**
 * The reply list of one ticket: its replies from the server, 20 a page, as reply rows; sending a
 * reply, with a text or a file (shown as sending until the server has it, then the list reloads
 * with it, or marked failed); reviewing a reply; opening a reply's file.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ListViewModel(
    application: Application,
    @JvmField val ticketId: String,
    @JvmField val ticketNumber: String,
    @JvmField val repository: FormRepository,
    @JvmField val authInterceptor: AuthInterceptor,
) : AndroidViewModel(application) {
    private val reloads = MutableStateFlow(0)

    /** The reply being sent, with its status (SENDING, then SENDING_FAILED on error); null once sent. */
    @JvmField
    val pendingReply = MutableStateFlow<TicketReplyItemUiState?>(null)

    /**
     * Each reload starts a new pager from the first page. The reply being sent is the last row
     * (on the own reply row, marked sending) until the server has it; one that failed to send
     * stays there, marked failed (its options resend or delete it), until it is sent or deleted.
     */
    @JvmField
    val items: Flow<PagingData<ListItem>> = reloads.flatMapLatest {
        Pager(PagingConfig(20, 20, initialLoadSize = 20)) { app.ticket.UiActionFunction(0, repository, TicketReplyItemsRequest(ticketId)).invoke() as TicketReplyPagingSource }.flow
            .map { page -> page.map { reply -> ItemData(row(reply, null)) as ListItem } }
    }.cachedIn(viewModelScope).combine(pendingReply) { page, pending ->
        if (pending != null) page.insertFooterItem(item = ItemData(pending)) else page
    }

    /** List edits for the screen's list (a row changed or inserted). */
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The mark-as-read results of the ticket's comment notifications. */
    @JvmField
    val intEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Set once the ticket's comment notifications were marked read. */
    @JvmField
    var loaded = false

    /** Signals that the queue of replies waiting to be sent should be flushed. */
    @JvmField
    val queue = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A reviewed row (or one whose file changed state) and its position, so the screen redraws its icons and file. */
    @JvmField
    val progress = MutableSharedFlow<Pair<Int, TicketReplyItemUiState>>(extraBufferCapacity = 1)

    /**
     * Applies a list edit to the pending reply, then posts it to the screen: removing its row drops
     * it; an edit of its row (ReplySender's) marks it failed, or, once sent, the list reloads with
     * it; an inserted row (a further reply the server returned) reloads the list.
     */
    fun postEvent(event: Any) {
        viewModelScope.launch {
            val pending = pendingReply.value
            when (event) {
                is RemoveEvent -> if (pending != null && !replyChangeFilter(event, ItemData(pending))) pendingReply.value = null
                is EditEvent -> if (pending != null) {
                    val edited = (replyItemMapper(event, ItemData(pending)) as ItemData).data as TicketReplyItemUiState
                    if (edited.status == null) {
                        pendingReply.value = null
                        reload()
                    } else {
                        pendingReply.value = edited
                    }
                }
                is InsertHeaderEvent -> reload()
            }
            events.emit(event)
        }
    }

    /** Reloads the replies from the first page. */
    fun reload() = reloads.update { it + 1 }

    /** Sends a reply with this text; an empty text sends nothing. */
    fun sendReply(text: String?) {
        if (text.isNullOrBlank()) return
        val reply = TicketReply(null, text, null, null, 9)
        val pending = row(reply, SendStatus.SENDING)
        pendingReply.value = pending
        viewModelScope.launch { replySender(this@ListViewModel, reply, getApplication(), pending.id) }
    }

    /** Sends this failed reply again. */
    fun resend(reply: TicketReplyItemUiState) {
        val failed = pendingReply.value ?: return
        if (failed.status != SendStatus.SENDING_FAILED || failed.id != reply.id) return
        val picked = failed.attachment?.baseFile as? PickedFile
        if (picked != null) sendFile(getApplication(), picked) else sendReply(failed.text)
    }

    /**
     * Sends a reply with this picked file (what UiCallbackLambda case 8 and the upload collector
     * do): the reply shows as sending, with the file's upload progress, and once the file is
     * uploaded the reply goes with it; a failed upload marks the reply failed.
     */
    fun sendFile(context: Context, picked: PickedFile) {
        val uri = Uri.parse(picked.uri)
        val file = FileUiState(context, picked, false).also { it.fileOperationHandler = UriOpenAction(uri, picked.mimeType) }
        val reply = TicketReply(null, null, null, null, 9)
        val pending = row(reply, SendStatus.SENDING).copy(attachment = file, isSelf = true)
        pendingReply.value = pending
        viewModelScope.launch {
            val stream = try {
                withContext(Dispatchers.IO) { getApplication<Application>().contentResolver.openInputStream(uri) }
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }
            if (stream == null) {
                pendingReply.value = pending.copy(status = SendStatus.SENDING_FAILED)
                return@launch
            }
            Session(picked.fileName, picked.fileSize, picked.mimeType, stream).doTransform(TaskFactory(repository.apiService), this).collect { state ->
                pendingReply.value = pending.copy(attachment = file.withState(state as DownloadState))
                when (state) {
                    is Payload -> {
                        val uploaded = FileItem(state.data, picked.fileName, picked.fileSize, null, state.data, 0)
                        replySender(this@ListViewModel, TicketReply(null, reply.annotationId, null, reply.createdOn, null, null, null, uploaded, true), getApplication(), pending.id)
                    }
                    is Failure -> pendingReply.value = pending.copy(attachment = file.withState(state), status = SendStatus.SENDING_FAILED)
                }
            }
        }
    }

    /**
     * Opens the file of the reply at this position: downloaded once into the app's files (the row
     * shows its progress), then opened; while it downloads, another tap does nothing.
     */
    fun openAttachment(context: Context, row: TicketReplyItemUiState, position: Int) {
        val file = row.attachment ?: return
        if (file.state is Progress) return
        val opener = file.getFileOperationHandler() as FileOpener
        val target = File(getApplication<Application>().filesDir, opener.fileName)
        if (target.exists()) return opener.open(context)
        val request = DownloadRequest((file.baseFile as FileItem).link, target, file.baseFile.fileSize)
        viewModelScope.launch {
            flow(FileDownloader(request, TaskFactory(repository.apiService))).flowOn(Dispatchers.IO).collect { state ->
                file.state = state as DownloadState
                progress.emit(position to row)
                if (state is Payload) opener.open(context)
            }
        }
    }

    /** Opens the file of the own reply row (a reply being sent or that failed): the picked file, through its handler. */
    fun openFile(context: Context, file: FileUiState?) = file?.getFileOperationHandler()?.open(context)

    private fun row(reply: TicketReply, status: SendStatus?) = ReplyRowMapper.map(reply, getApplication(), ticketNumber, null, status)
}
