/*
 * Sends poll answers for the current message and tracks the send in uiState. A changed answer is
 * sent alone, while null sends the whole form flattened by toFieldList. The loading flag is set
 * before the IO call and cleared on either outcome; an error keeps a FailureResult that has no
 * retry action.
 */
package app.message.detail

import app.api.ErrorResult
import app.api.SuccessResult

import app.poll.model.PollFieldAnswer
import app.poll.model.SendPollRequest

import app.state.toFieldList
import app.poll.sendPollCoroutine

import app.ui2.FailureResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun MessageDetailViewModel.syncState(
        changedInput: PollFieldAnswer?
    ) {
        // Sending the whole form is skipped while any field still shows a validation message
        if (changedInput == null && uiState.value.formUiState?.fieldsState?.any { it.label.value != null } == true) return
        // While a send is in progress, later calls return at once and their answer is not queued
        // or sent.
        if (uiStateFlow.value.loading) return
        uiState.update { MessageDetailUiState.copy(it, true, false, null, 32) }
        val request = SendPollRequest(
            messageId.toString(),
            changedInput?.let { listOf(it) } ?: uiStateFlow.value.formUiState?.toFieldList().orEmpty(),
            false
        )
        when (val result = withContext(
            formRepository.ioDispatcher
        ) {
            // The first argument is the negation of formSent as read when the IO block runs.
            sendPollCoroutine(!uiStateFlow.value.formSent, formRepository, request)
        }) {
            is SuccessResult -> uiState.update { MessageDetailUiState.copy(it, false, true, null, 0) }
            is ErrorResult -> uiState.update { MessageDetailUiState.copy(it, false, false, FailureResult(result.exception, null, 4), 32) }
        }
    }
