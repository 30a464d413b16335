/*
 * Submits the poll form unless a field has a non-null label value or a request is loading. It
 * copies the state once before sending, builds the request from the form's fields or an empty
 * list, and sends on the IO dispatcher with !pollSent. It then copies the state again with the
 * outcome; on error this holds a failure with no retry action.
 */
package app.state

import app.poll.sendPollCoroutine
import app.poll.model.SendPollRequest
import app.api.ErrorResult
import app.api.SuccessResult
import app.ui2.FailureResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun PollViewModel.refreshContinuation() {
    if (mutableState.value.formUiState?.fieldsState?.any { question -> question.label.value != null } == true || state.value.loading) {
        return
    }
    mutableState.update { PollUiState.`copy$default`(it as PollUiState, true, false, null, 32) }

    val request = SendPollRequest(
        pollId,
        state.value.formUiState?.toFieldList() ?: emptyList(),
        true,
    )
    // pollSent is read after the first state update but before the response arrives.
    val response = withContext(repository.ioDispatcher) { sendPollCoroutine(!state.value.pollSent, repository, request) }
    mutableState.update {
        when (response) {
            is SuccessResult -> PollUiState.`copy$default`(
                it as PollUiState, false,
                true,
                null, 0,
            )

            is ErrorResult -> PollUiState.`copy$default`(
                it as PollUiState, false, false,
                FailureResult(response.exception, null, 0), 32
            )
            else -> it
        }
    }
}
