package app.state

import android.app.Application

import app.common.ViewModelAction
import app.poll.data.FetchPollCall
import app.poll.ui.PollUiUtils
import app.result.Failure
import app.result.Success
import app.ui.UiMessage

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun PollViewModel.fetchContinuation() {
    // Success replaces the whole state, so loading and uiMessage take the PollUiState defaults,
    // and data stays null when the poll has no form.
    when (val b = withContext(repository.dispatcher, FetchPollCall(repository, pollId))
    ) {
        is Success -> mutableState.update {
            val poll = b.value
            val application = getApplication<Application>()
            PollUiState(
                details = poll.details,
                data = poll.form?.let { form ->
                    PollUiUtils.toFormState(form, application, true)
                },
                description = poll.description,
                title = poll.title,
            )
        }

        is Failure -> mutableState.update {
            // Failure also replaces the whole state, so any poll content already shown is dropped.
            PollUiState(
                loading = false,
                uiMessage = UiMessage(b.exception, action = ViewModelAction(6, this)),
            )
        }
    }
}
