/*
 * UiCallbackLambda is one function object whose id picks one of several callbacks, with receiver
 * and captured holding the two values each callback closes over and p1 its single argument. Each
 * branch casts these to the types it expects, so an id paired with the wrong payload fails with
 * ClassCastException. The branches cover a graphics-layer transform, poll answer and rating
 * callbacks, field validation, opening a picked file, building a paged course list, and sending or
 * attaching files to a ticket reply. All branches return Unit except branch 2, which returns
 * mg.b0_2.s applied to the channel.
 */
package app.message.detail

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import app.courses.CompanyCoursePrice
import app.courses.CourseItemCard
import app.course.ui.CourseLoadHandler
import app.courses.CoursesEmptyContent
import app.courses.CoursesLoadingContent
import app.courses.ErrorContentCallback

import app.files.PickedFile

import app.poll.model.FieldInput
import app.poll.model.OptionModel
import app.poll.model.PollFieldAnswer
import app.poll.model.RatingAnswer
import app.poll.model.RatingChoice

import app.poll.ui.PollUiUtils

import app.reply.TicketReply

import app.state.FormFieldState

import app.ticket.reply.ReplyState
import app.ticket.reply.TicketReplyFragment
import app.ticket.reply.TicketReplyState
import app.ticket.reply.ticketReplyCopy

import app.upload.UploadedFileState

import com.jaltetec.didgah.customerportal.preference.SettingsFragment

import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.InsertHeaderEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UiCallbackLambda(val id: Int, val receiver: Any?, val captured: Any?) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // Ids 0 to 7 have their own branch, and any other id, including negatives, runs the
        // file-attachment branch.
        when (id) {
            0 -> {
                (p1 as GraphicsLayerScope).apply {
                    // The State is read inside the layer block, so its value is taken each time
                    // the block runs.
                    alpha = (captured as State<Float>).value
                    // The animation value is scaled by 180, so 0.5 gives a rotationZ of 90 degrees
                    // and 1 gives 180.
                    rotationZ = ((receiver as RotationAnimation<*>).value as Number).toFloat() * 180
                }
                return Unit
            }

            1 -> {
                // The selected index is wrapped in a one-element list and keyed by the captured
                // field's id.
                val selected = p1 as Int
                (receiver as (PollFieldAnswer) -> Unit).invoke(
                    PollFieldAnswer(
                        fieldId = (captured as FormFieldState).formField.id,
                        value = listOf(selected)
                    )
                )
                return Unit
            }

            2 -> {
                val value = p1 as Int
                val channel = captured as og.r_2
                (receiver as CoroutineScope).launch { channel.send(value) }
                return mg.b0_2.s(channel)
            }

            3 -> {
                val p = p1 as Float
                // toInt truncates, so 3.7 becomes 3 and picks choices[2]. A rating of 0 sends an
                // empty choiceId, and a missing choices list or id also becomes empty through
                // orEmpty.
                val rating = p.toInt()
                (receiver as (Any?) -> Unit)(
                    RatingAnswer(
                        index = p,
                        choiceId = if (rating != 0) ((captured as OptionModel).possibleAnswer as RatingChoice).choices?.get(rating - 1)?.id.orEmpty() else ""
                    )
                )
                return Unit
            }

            4 -> {
                val input = p1 as FieldInput
                val fieldState = receiver as FormFieldState
                val context = captured as Context
                // The raw input is stored before validation, so the field keeps what was typed
                // even when it is invalid. A null message clears the label, and syncState needs
                // every label to be null before it sends the whole form.
                fieldState.inputState.value = input
                val validationMessage = PollUiUtils.getValidationMessage(
                    fieldState.formField.validation,
                    context,
                    input
                )
                fieldState.label.value = validationMessage
                return Unit
            }

            5 -> {
                val activity = p1 as Activity
                val file = captured as PickedFile
                val viewModel = (receiver as SettingsFragment).getContentViewModel()
                val scope = viewModel.scope
                mg.b0_2.h(scope.coroutineContext)
                viewModel.reset()
                // launchingFile is set and the error cleared before openFile starts, so the UI can
                // show progress at once.
                viewModel.state.update { it.copy(launchingFile = true, error = null) }
                scope.launch { viewModel.openFile(activity, file) }
                return Unit
            }

            6 -> {
                val lazyPagingItems = receiver as LazyPagingItems<CompanyCoursePrice>
                val loadHandler = captured as CourseLoadHandler
                (p1 as LazyListScope).run {
                    // With zero items, only the empty-content item is added here, because items
                    // with a count of 0 adds nothing; the append footer may still follow it.
                    if (lazyPagingItems.itemCount == 0) {
                        item { CoursesEmptyContent() }
                    }
                    items(
                        count = lazyPagingItems.itemCount,
                        key = lazyPagingItems.itemKey { it.id }
                    ) { index ->
                        lazyPagingItems[index]?.let { CourseItemCard(it, loadHandler) }
                    }
                    // Only the append state is checked, so the footer shows an error or a spinner
                    // only at the end of the list.
                    when (lazyPagingItems.loadState.append) {
                        is LoadState.Error -> item { ErrorContentCallback(lazyPagingItems) }
                        LoadState.Loading -> item { CoursesLoadingContent() }
                        else -> Unit
                    }
                }
                return Unit
            }

            7 -> {
                val activity = p1 as Activity
                val state = captured as TicketReplyState
                (receiver as TicketReplyFragment).getTicketViewModel()
                    .run {
                        // The reply is marked SENDING before any network work, on both the upload
                        // path and the direct-send path.
                        submitEvent(EditEvent(state.copy(loadState = ReplyState.SENDING)))
                        val attachment = state.attachment
                        if (attachment != null) {
                            val fileId = (attachment.uploadState as? UploadedFileState)?.fileId
                            // The attachment is uploaded first when it has no server id yet
                            if (fileId.isNullOrBlank()) {
                                // The attachment is stored as pending and its upload started, and
                                // this path ends without calling sendReply.
                                setPendingAttachment(attachment)
                                uploadAttachments(activity, listOf(attachment))
                                return Unit
                            }
                        }
                        sendReply(
                            activity,
                            TicketReply(
                                subject = state.subject,
                                message = state.message,
                                attachment = (state.attachment?.uploadState as? UploadedFileState)?.fileId,
                                imageResId = state.imageResId
                            ),
                            state.ticketId
                        )
                    }
                return Unit
            }

            else -> {
                val activity = p1 as Activity
                val fragment = receiver as TicketReplyFragment
                val file = captured as PickedFile
                fragment.getTicketViewModel()
                    .run {
                        // A new reply with no message, in SENDING state and holding the picked
                        // file, is inserted at the head of the list.
                        val replyState = ticketReplyCopy(
                            entity = TicketReply(message = null, attachment = null),
                            context = activity,
                            senderId = senderId,
                            error = null,
                            loadState = ReplyState.SENDING,
                            file = file
                        )
                        submitEvent(InsertHeaderEvent(replyState))
                        // An upload starts only when ticketReplyCopy produced an attachment from
                        // the file.
                        replyState.attachment?.let {
                            uploadAttachments(
                                activity,
                                listOf(it)
                            )
                        }
                    }
                val view = fragment.binding.replyList
                // The scroll is posted 100 ms later rather than run at once, so it comes after the
                // work that is already queued on the view.
                view.postDelayed(
                    { fragment.scrollToEnd(view) },
                    100L
                )
                return Unit
            }
        }
    }
}
