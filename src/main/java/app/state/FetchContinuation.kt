package app.state

import android.app.Application

import app.product.ValueProvider
import app.poll.data.FetchPollCall
import app.poll.ui.PollUiUtils
import app.api.ErrorResult
import app.api.SuccessResult
import app.ui2.FailureResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun PollViewModel.fetchContinuation() {
    // Success replaces the whole state, so loading and uiMessage take the PollUiState defaults,
    // and data stays null when the poll has no form.
    when (val b: Any? = withContext(repository.dispatcher, FetchPollCall(repository, pollId))
    ) {
        is SuccessResult -> mutableState.update {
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

        is ErrorResult -> mutableState.update {
            // Failure also replaces the whole state, so any poll content already shown is dropped.
            PollUiState(
                false, null, null, null, null,
                FailureResult(b.exception, ValueProvider(6, this), 0), 0,
            )
        }
    }
}
