package app.state

import app.poll.data.SubmitPollCall
import app.poll.model.PollSubmission
import app.result.Failure
import app.result.Success
import app.ui.UiMessage

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun PollViewModel.refreshContinuation() {
    // Returns early while any question shows an error or a submission is already loading, which
    // blocks duplicate sends.
    if (mutableState.value.data?.questions?.any { question -> question.error.value != null } == true || state.value.loading) {
        return
    }
    // loading is set before the request so repeated calls stop at the guard above.
    mutableState.update { it.copy(loading = true, uiMessage = null) }

    val request = PollSubmission(
        pollId,
        state.value.data?.let { ac.b_2.h(it) } ?: emptyList(),
        true,
    )
    val response = withContext(repository.dispatcher, SubmitPollCall(true, repository, request))
    mutableState.update {
        when (response) {
            is Success -> it.copy(
                loading = false,
                sent = true,
                uiMessage = null,
            )

            is Failure -> it.copy(
                loading = false,
                uiMessage = UiMessage(response.exception)
            )
        }
    }
}
