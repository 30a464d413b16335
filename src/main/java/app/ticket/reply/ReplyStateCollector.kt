/*
 * Routes values from several flows into the ticket reply screen, with caseIndex deciding how each
 * emitted value is cast and handled. One branch reacts to file states by updating the matching
 * reply row and rebinding its view holder. The others handle ticket detail state, mark-as-read
 * results, picked files and satisfaction submissions, and copy review icons across a reply's
 * paired row. A value of the wrong type for the instance's case fails at the cast.
 */
package app.ticket.reply

import androidx.core.view.isVisible
import app.callbacks.SatisfactionClick
import app.files.FileUiState
import app.files.PickedFile
import app.files.UriOpenAction
import app.main.SatisfactionViewModel
import app.main.TicketDetailMenu
import app.message.detail.MessageDetailActions
import app.message.detail.UiCallbackLambda
import app.reply.TicketReply
import app.tasks.TaskRunner
import app.ticket2.TicketStatus2
import app.ui2.runWithActivity
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.ItemData
import download.Failure
import download.Payload
import kotlinx.coroutines.flow.FlowCollector
import notifications.MarkAsReadResult
import ticket.satisfaction2.DetailUiState
import ticket.satisfaction2.DetailViewModel

/**
 * caseIndex is fixed per instance: values 0 to 5 pick a branch, and any other value falls to the
 * branch taking a position and item pair.
 */
internal class ReplyStateCollector(
    val fragment: TicketReplyFragment, val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val z = value as FileUiState

                // The row is found by matching its attachment id to the file state's id. If the list is
                // null or no row matches, nothing is updated.
                val index = fragment.binding.resultList.items?.indexOfFirst { item ->
                    item is ItemData && (item.data as? TicketReplyItemUiState)?.let { it.attachment?.id == z.id } == true
                }?.takeIf { it != -1 } ?: return
                // If the item at the found position is null, handling stops here too.
                val p = fragment.binding.resultList.getItem(index) as TicketReplyItemUiState? ?: return

                // Whatever the state, the view holder rebinding after this block still runs.
                when (val state = z.state) {
                    is Failure -> {
                        z.getFileOperationHandler()?.let { handler ->
                            when (handler) {
                                is UriOpenAction -> {
                                    // Only a failure whose handler is UriOpenAction marks the row
                                    // as SENDING_FAILED; any other handler, or none, changes
                                    // nothing.
                                    val item = p.copy(status = SendStatus.SENDING_FAILED)
                                    fragment.ticketViewModel.postEvent(EditEvent(item))
                                }

                                else -> {}
                            }
                        }
                    }

                    is Payload -> {
                        // A blank payload string skips opening, as does a fragment with no
                        // activity. The opened reply carries the row's annotationId and the
                        // payload string.
                        state.a.takeUnless { it.isBlank() }?.let {
                            fragment.activity?.let { activity ->
                                fragment.ticketViewModel.openAttachment(
                                    activity,
                                    TicketReply(p.annotationId, null, it),
                                    p.id
                                )
                            }
                        }
                    }

                    else -> {}
                }
                // When isSelf is true the row uses the attachment holder, and when it is false or null
                // it uses the item holder. Rows that are not laid out have no holder and are not
                // rebound.
                if (p.isSelf == true) {
                    fragment.binding.resultList.recyclerView.findViewHolderForAdapterPosition(index)
                        ?.let { it as? ReplyAttachmentViewHolder }?.bindAttachment(z)

                } else {
                    fragment.binding.resultList.recyclerView.findViewHolderForAdapterPosition(index)
                        ?.let { it as? ReplyItemViewHolder }?.bindAttachment(z)
                }
            }

            1 -> {
                with(fragment.binding.resultList) {
                    // The task is posted to the list view with a 100 ms delay instead of running
                    // inside emit.
                    postDelayed(TaskRunner(6, fragment, this), 100L)
                }
            }

            2 -> {
                val pair = value as Pair<*, *>

                val detailUiState = pair.first as DetailUiState
                val isLoading: Boolean = pair.second as Boolean

                // rootLayout is shown only for an ACTIVE ticket that is not loading. In that case
                // the list's bottom margin is 0, otherwise it is default_double_margin.
                fragment.binding.rootLayout.isVisible =
                    detailUiState.statusCode == TicketStatus2.ACTIVE && !isLoading

                fragment.binding.resultList.setBottomMarginHeight(
                    if (detailUiState.statusCode == TicketStatus2.ACTIVE && !isLoading) 0 else fragment.resources.getDimensionPixelSize(
                        R.dimen.default_double_margin
                    )
                )

                // For a SOLVED ticket a survey entry is built from the ticket_id argument (empty
                // when absent), the title and the satisfaction. It is handed to the session view
                // model along with a click handler over the same entity.
                if (detailUiState.statusCode == TicketStatus2.SOLVED) {
                    val satisfactionEntity =
                        TicketSatisfaction(
                            fragment.arguments?.getString("ticket_id").orEmpty(),
                            detailUiState.title,
                            detailUiState.satisfaction
                        )
                    (fragment.sessionViewModel.value as SatisfactionViewModel).setSurveyResult(
                        TicketDetailMenu(
                            satisfactionEntity,
                            SatisfactionClick(
                                fragment,
                                satisfactionEntity,
                                2
                            )
                        )
                    )
                }
            }

            3 -> {
                val b = value as MarkAsReadResult

                val readNotifications = b.readNotifications
                // The activity action runs only for a non-null list, but setTicketDetails is
                // called either way with the count and the possibly null list.
                if (readNotifications != null) {
                    runWithActivity(
                        fragment, MessageDetailActions(2, readNotifications)
                    )
                }
                (fragment.sessionViewModel.value as SatisfactionViewModel).setTicketDetails(b.count, b.readNotifications)
            }

            4 -> {
                ((value as List<*>).firstOrNull() as PickedFile?)?.let {
                    // Only the first picked file is used, so an empty list or a null first entry
                    // does nothing.
                    runWithActivity(fragment, UiCallbackLambda(8, fragment, it))
                }
            }

            5 -> {
                // The satisfaction is passed unchanged to the reply view model for submission.
                val satisfaction: Satisfaction = value as Satisfaction

                (fragment.replyViewModel.value as DetailViewModel).submitSatisfaction(satisfaction)
            }

            else -> {
                val pair = value as Pair<*, *>

                var x: Int? = pair.first as Int?
                var p = x?.let { fragment.getReplyItemAt(it) }
                val p2: TicketReplyItemUiState = pair.second as TicketReplyItemUiState
                // The given position may be stale. When it yields no row, or a row with a
                // different id, the list is searched again by p2's id.
                if (p == null || p.id() != p2.id()) {
                    x = fragment.binding.resultList.items?.indexOfFirst { item ->
                        item is ItemData && (item.data as? TicketReplyItemUiState)?.let { it.id() == p2.id() } == true
                    }?.takeIf { it != -1 }
                    p = x?.let { fragment.getReplyItemAt(it) }
                }
                // With no position the branch ends. Otherwise icons are updated at x even if no
                // current row was found, and only a non-null p goes on to the neighbour step.
                x ?: return
                fragment.updateFileIcons(x, p2)
                p ?: return
                // When p.attachment is null the paired row follows, and otherwise it precedes. For example,
                // x = 4 with no attachment gives y = 5.
                val y: Int = if (p.attachment == null) x + 1 else x - 1
                val item = fragment.getReplyItemAt(y)
                // Icons are copied only when the neighbour shares the same annotationId.
                if (item != null && item.annotationId == p.annotationId) {
                    // The neighbour's icon fields are overwritten in place with p2's before the
                    // update is applied at y.
                    fragment.getReplyItemAt(y)?.apply {
                        this.iconRes = p2.iconRes
                        this.otherIconRes = p2.otherIconRes
                        fragment.updateFileIcons(y, this)
                    }
                }
            }
        }
    }
}
