package app.ticket.reply

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.SatisfactionClick
import app.files.PickedFile
import app.message.detail.MessageDetailActions
import app.ui2.UiHelpersKt
import app.main.TicketDetailMenu
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import app.ticket2.TicketStatus2
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ticket.satisfaction2.DetailUiState
import app.main.SatisfactionViewModel
import notifications.MarkAsReadResult
import ticket.satisfaction2.DetailViewModel
import com.example.customrecyclerview.CustomRecyclerView
import com.example.customrecyclerview.ViewState
import com.jaltetec.didgah.customerportal.R
import androidx.paging.PagingData
import com.example.customrecyclerview.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The reply screen's collectors (cases 17-22 of FragmentEffectContinuation), chosen by kind:
 * 17 list edits posted by the view model (already applied there), 18 the mark-as-read
 * results (the shell's counts and read notifications follow them, and the read notifications leave the tray), 19 the ticket's detail with
 * the sending flag (the reply bar shows only for an active ticket while no reply is being sent;
 * once the ticket has loaded, its comment notifications are marked read, once; a solved ticket
 * puts its satisfaction survey in the shell's menu), 20 a
 * reviewed row, or one whose file is downloading (its like / dislike icons and its file are
 * redrawn), 21 a satisfaction handed back to this screen's navigation entry (it is submitted for
 * the ticket), 22 the reply being sent (the input
 * is cleared and the send button waits while it is sent; a failed send says so and offers the
 * button again), 23 files picked with the add-file handler (the first is sent as a reply).
 */
class ReplyScreenEffects(
    private val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: TicketReplyFragment,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        source.collect { value ->
            when (kind) {
                // The view model applies its list edits itself (ListViewModel.postEvent).
                17 -> {}
                18 -> {
                    val result = value as MarkAsReadResult
                    // The read notifications also leave the tray (ReplyStateCollector case 3).
                    result.readNotifications?.let { UiHelpersKt.runWithActivity(fragment, MessageDetailActions(2, it)) }
                    (fragment.sessionViewModel.value as SatisfactionViewModel).setTicketDetails(result.count, result.readNotifications)
                }
                19 -> {
                    val (detail, sending) = value as Pair<*, *>
                    val active = (detail as DetailUiState).statusCode == TicketStatus2.ACTIVE
                    fragment.binding.rootLayout.isVisible = active && sending != true
                    val viewModel = fragment.getTicketViewModel()
                    if (!detail.isLoading && detail.failureResult == null && detail.statusCode != null && !viewModel.loaded) {
                        viewModel.loaded = true
                        viewModel.viewModelScope.launch { commentTypesLoader(viewModel, System.currentTimeMillis()) }
                    }
                    // A solved ticket offers its satisfaction survey in the shell's menu (ReplyStateCollector case 2).
                    if (detail.statusCode == TicketStatus2.SOLVED) {
                        val survey = TicketSatisfaction(viewModel.ticketId, detail.title, detail.satisfaction)
                        (fragment.sessionViewModel.value as SatisfactionViewModel).setSurveyResult(TicketDetailMenu(survey, SatisfactionClick(fragment, survey, 2)))
                    }
                }
                21 -> (fragment.replyViewModel.value as DetailViewModel).submitSatisfaction(value as Satisfaction)
                // The first picked file goes as a reply (ReplyStateCollector case 4).
                23 -> (value as List<*>).firstOrNull()?.let {
                    fragment.getTicketViewModel().sendFile(fragment.requireContext(), it as PickedFile)
                }
                20 -> {
                    val (position, row) = value as Pair<*, *>
                    TicketReplyFragment.updateFileIcons(fragment, position as Int, row as TicketReplyItemUiState)
                    // A reply with a file: its row's icons and its file's state (what ReplyStateCollector case 0 does).
                    val holder = fragment.binding.resultList.recyclerView.findViewHolderForAdapterPosition(position)
                    if (holder is ReplyAttachmentViewHolder) {
                        holder.binding.row.iconView.setImageResource(row.iconRes)
                        holder.binding.row.otherIconView.setImageResource(row.otherIconRes)
                        holder.bindAttachment(row.attachment)
                    }
                    if (holder is ReplyItemViewHolder) {
                        holder.binding.playButton.setImageResource(row.iconRes)
                        holder.binding.previousButton.setImageResource(row.otherIconRes)
                        holder.bindAttachment(row.attachment)
                    }
                }
                22 -> {
                    val pending = value as TicketReplyItemUiState?
                    val binding = fragment.binding
                    binding.submitButton.isEnabled = pending?.status != SendStatus.SENDING
                    when (pending?.status) {
                        SendStatus.SENDING -> binding.searchInput.text.clear()
                        SendStatus.SENDING_FAILED -> Toast.makeText(
                            fragment.requireContext(), R.string.reply_send_failed_reply5, Toast.LENGTH_SHORT
                        ).show()
                        else -> {}
                    }
                }
            }
        }
        return Unit
    }
}

/** The key the survey hands a sent satisfaction back under on this screen's navigation entry (SurveyStateCollector). */
const val SATISFACTION_RESULT = "satisfaction_ticket_info"

/** Whether the view model is sending a reply now. */
fun sendingFlow(viewModel: ListViewModel): StateFlow<Boolean> =
    viewModel.pendingReply.map { it?.status == SendStatus.SENDING }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, false)

/** The fragment's current navigation entry, or null when it is not shown by a navigation host. */
fun currentEntry(fragment: Fragment): NavBackStackEntry? =
    try {
        NavHostFragment.findNavController(fragment).currentBackStackEntry
    } catch (e: IllegalStateException) {
        null
    }

/** Submits each page set of the replies to the list while the scope lives. */
fun bindList(list: CustomRecyclerView, scope: CoroutineScope, items: Flow<PagingData<ListItem>>) {
    scope.launch { items.collectLatest { list.submitPagingData(it) } }
}
