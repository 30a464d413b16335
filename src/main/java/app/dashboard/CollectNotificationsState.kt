/*
 * Loads the dashboard notifications from the repository and publishes either the loaded model or a
 * failure with a retry action into the view model's state.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.api.ErrorResult
import app.api.SuccessResult
import app.ui2.FailureResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.collectNotificationsState() {
    // Only the repository call runs on the repository's dispatcher; the state is updated afterwards
    val response = withContext(repository.dispatcher) { repository.notifications() }
    when (response) {
        is SuccessResult -> mutableState.update { DashboardUiState(false, response.data as models.DashboardModel?, null, 0) }
        is ErrorResult -> mutableState.update {
            // The retry action relaunches this same load in viewModelScope, so each retry replaces
            // the state again once its repository call finishes.
            DashboardUiState(false, null, FailureResult(response.exception, { viewModelScope.launch { collectNotificationsState() } }, 0), 0)
        }
    }
}
