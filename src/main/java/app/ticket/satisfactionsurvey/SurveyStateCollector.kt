package app.ticket.satisfactionsurvey

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.main.SatisfactionViewModel
import app.main.postTicketIdCoroutine
import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment
import errors.ErrorMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Follows the survey's state while the view is started (case 27 of the app's state collectors with
 * case 21 of the merged androidx.paging.compose.b_2): the counts the server reports after marking
 * the ticket's notifications read go to the shared view model; a sent satisfaction is handed to the
 * previous screen, the survey is closed and the shell thanks the user; an error shows a bar with
 * retry, and no error dismisses it.
 */
class SurveyStateCollector(
    private val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: SatisfactionSurveyFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        source.collect { value ->
            val state = value as SatisfactionSurveyUiState
            val shared = fragment.ticketViewModel.value as SatisfactionViewModel
            val countUpdate = state.markAsReadResponse
            if (countUpdate != null) {
                shared.setTicketDetails(countUpdate.count, countUpdate.readNotifications)
            }
            val satisfaction = state.sentSatisfactionSurvey
            if (satisfaction != null) {
                val navController = NavHostFragment.findNavController(fragment)
                // The previous entry that is not a graph gets the result before the survey pops.
                navController.previousBackStackEntry?.savedStateHandle?.set("satisfaction_ticket_info", satisfaction)
                navController.popBackStack()
                val currentTimeMillis = System.currentTimeMillis()
                shared.viewModelScope.launch { postTicketIdCoroutine(shared, currentTimeMillis) }
            }
            val activity = fragment.activity
            if (activity != null) {
                val error = state.error
                fragment.messageBar?.dismiss()
                fragment.messageBar = if (error != null) {
                    UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), R.string.retry, error.retry)
                } else null
            }
        }
        return Unit
    }
}
