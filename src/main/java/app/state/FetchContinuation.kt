/*
 * Fetches the poll on the repository's IO dispatcher and writes the outcome into mutableState. On
 * success it builds a state from the poll's title, description, count and form, converting the
 * form with the application. On error it clears those fields and stores a failure whose retry
 * calls startLoading. Any other result leaves the state unchanged.
 */
package app.state

import android.app.Application

import app.poll.fetchPollCoroutine
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt
import app.api.ErrorResult
import app.api.SuccessResult
import app.ui2.FailureResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun PollViewModel.fetchContinuation() {
    when (val b: Any? = withContext(repository.ioDispatcher) { fetchPollCoroutine(repository, pollId) }
    ) {
        is SuccessResult -> mutableState.update {
            // The cast throws if the success data is not a Poll.
            val poll = b.data as app.poll.model.Poll
            val application = getApplication<Application>()
            PollUiState(
                false, poll.title, poll.description, poll.count?.let { CountApiModelKt.get(it) },
                poll.form?.let { form ->
                    toFormUiState(form, application)
                },
                null, 0,
            )
        }

        is ErrorResult -> mutableState.update {
            PollUiState(
                false, null, null, null, null,
                FailureResult(b.exception, { startLoading() }, 0), 0,
            )
        }
    }
}
