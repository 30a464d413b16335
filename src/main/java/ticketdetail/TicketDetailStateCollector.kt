package ticketdetail

import app.callbacks.SatisfactionClick
import app.main.SatisfactionViewModel
import app.main.SurveyResult
import app.main.TicketDetailMenu
import app.ticket2.TicketStatus2
import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import com.google.android.material.snackbar.Snackbar
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment
import errors.ErrorMessages
import kotlinx.coroutines.flow.Flow
import ticket.satisfaction2.DetailUiState

/**
 * Follows the ticket detail's state while the view is started (the ticket-detail case of the
 * app's state collectors): the counts and the notifications the server marked read reach the
 * shell's shared view model, and a solved ticket offers its survey in the shell's menu; an error shows a bar with retry, and no error dismisses it.
 */
class TicketDetailStateCollector(
    private val states: Flow<DetailUiState>,
    private val fragment: TicketDetailFragment,
) : suspend () -> Any? {
    private var errorBar: Snackbar? = null

    override suspend fun invoke(): Any? {
        states.collect { state ->
            if (state.notificationsCountResult != null || state.readNotifications != null) {
                (fragment.sharedViewModel.value as SatisfactionViewModel)
                    .setTicketDetails(state.notificationsCountResult, state.readNotifications)
            }
            // A solved ticket offers its satisfaction survey in the shell's menu; any other status
            // takes the item away.
            val shared = fragment.sharedViewModel.value as SatisfactionViewModel
            if (state.statusCode == TicketStatus2.SOLVED) {
                val survey = TicketSatisfaction(fragment.viewModel.ticketId, state.title, state.satisfaction)
                shared.setSurveyResult(TicketDetailMenu(survey, SatisfactionClick(fragment, survey, 1)))
            } else {
                shared.setSurveyResult(SurveyResult.NONE)
            }
            val activity = fragment.activity
            if (activity != null) {
                val error = state.failureResult
                errorBar?.dismiss()
                errorBar = if (error != null) {
                    UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), R.string.retry, error.retry)
                } else null
            }
        }
        return Unit
    }
}
