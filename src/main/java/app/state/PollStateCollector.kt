package app.state

import androidx.lifecycle.viewModelScope
import app.main.SatisfactionViewModel
import com.jaltetec.didgah.customerportal.poll.PollFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The poll case of app.fragment.effects.FragmentEffectContinuation (5, with its collector
 * androidx.paging.compose.b_2 case 6): collects the poll state while the view is started; the
 * poll's counts go to the shared view model, and a poll that becomes sent reloads the shared counts
 * and sends its id there.
 */
class PollStateCollector(private val state: Flow<PollUiState>, private val fragment: PollFragment) : suspend () -> Any? {
    private var wasSent = false

    override suspend fun invoke(): Any? {
        state.collect { value ->
            val pollCount = value.pollCount
            if (pollCount != null) {
                (fragment.sharedViewModel.value as SatisfactionViewModel).setTicketDetails(pollCount, null)
            }
            // Reloaded once when the poll becomes sent, not on every later state of a sent poll.
            if (value.pollSent && !wasSent) {
                val viewModel = fragment.sharedViewModel.value as SatisfactionViewModel
                viewModel.viewModelScope.launch { viewModel.loadSatisfaction(false) }
                // b_2 case 6's refresh task: the sent poll's id goes to the shared view model (the notifications pane closes on it).
                viewModel.viewModelScope.launch { app.main.SubmitQuery(viewModel, (fragment.navArgs.value as PollFragmentArgs).pollId) }
            }
            wasSent = value.pollSent
        }
        return Unit
    }
}
