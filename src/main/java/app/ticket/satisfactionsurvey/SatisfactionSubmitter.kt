/*
 * Loads a ticket's satisfaction through the submitter and turns the response into a new UI state.
 * On success it cancels the notifications the response reports as read and schedules marking them
 * read. It then shows either an empty survey form or the satisfaction already given. On error the
 * state carries a SubmitSatisfactionAction built from the same activity, ticket id, satisfaction
 * and retry flag, so a retry repeats this exact call.
 */
package app.ticket.satisfactionsurvey

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import kotlinx.coroutines.flow.update
import app.ui2.FailureResult
import app.api.ErrorResult
import app.api.SuccessResult
import notification.NotificationBadge

/**
 * Requests the ticket's satisfaction from the repository, clears the notifications it reports as read
 * and shows either the survey form or the given satisfaction, with a retry action on failure.
 */
internal suspend fun SatisfactionSurveyViewModel.loadSatisfaction(
    activity: FragmentActivity,
    ticketId: String,
    ticketSatisfaction: TicketSatisfaction,
    isRetry: Boolean,
) =
    when (val response = submitter.load(ticketSatisfaction, ticketId, isRetry)) {
        is SuccessResult -> {
            // The success data must be a TicketSatisfactionData, otherwise the cast throws.
            val ticketSatisfactionResponse = response.data as ticket.satisfaction.TicketSatisfactionData
            // A null mark-as-read response or notification list skips all notification handling.
            val intIds = ticketSatisfactionResponse.markAsReadResponse?.readNotifications?.map { it.toInt() }
            if (intIds != null) {
                NotificationBadge(activity).let { notificationBadge ->
                    intIds.forEach { notificationId ->
                        notificationBadge.cancel(notificationId, "notification")
                    }
                    // Marking as read is posted to the main looper one second after the cancels,
                    // outside this coroutine.
                    Handler(Looper.getMainLooper()).postDelayed({ notificationBadge.markNotificationsAsRead() }, 1000)
                }
            }
            mutableUiState.update {
                val responseSatisfaction = ticketSatisfactionResponse.ticketSatisfaction
                // A missing guid leaves the stored ticket id empty.
                val responseTicketId = responseSatisfaction.guid ?: ""
                // No satisfaction given yet: show the form, otherwise show the given satisfaction
                val formUiState = if (responseSatisfaction.satisfaction == null) {
                    SatisfactionFormState(
                        responseSatisfaction.title ?: "",
                        ticketSatisfactionResponse.satisfactionData,
                    )
                } else {
                    // The result view gets the number of rating steps, for example 5 when five
                    // ratings exist, or 0 when ratings is null.
                    SatisfactionResultState(
                        responseSatisfaction.title ?: "",
                        responseSatisfaction.satisfaction!!,
                        ticketSatisfactionResponse.satisfactionData.ratings?.size ?: 0,
                    )
                }
                // Replaces the previous state as a whole rather than copying it, keeping the
                // mark-as-read response and clearing any failure.
                SatisfactionSurveyUiState(
                    false, responseTicketId,
                    formUiState,
                    ticketSatisfactionResponse.markAsReadResponse, null, 0
                )
            }
        }

        is ErrorResult -> {
            mutableUiState.update {
                // On failure the ticket id is cleared and no form is shown, so only the failure
                // and its retry action remain.
                SatisfactionSurveyUiState(
                    false, "", null, null,
                    FailureResult(
                        response.exception,
                        SubmitSatisfactionAction(this, activity, ticketId, ticketSatisfaction, isRetry), 0
                    ), 0
                )
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
