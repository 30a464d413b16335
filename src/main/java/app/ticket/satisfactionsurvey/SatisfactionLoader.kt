/*
 * Sends the survey form's score, comment text and selected badge options for the current ticket,
 * then records the outcome in the view model's UI state. It reads the form from uiState and builds
 * a Satisfaction, then a SatisfactionSendRequest. SatisfactionSender runs on the use case's IO
 * dispatcher. Success copies the state with the sent satisfaction; an error copies it with a
 * FailureResult instead.
 */
package app.ticket.satisfactionsurvey

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.SatisfactionOption
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ui2.FailureResult
import app.api.ErrorResult
import app.api.SuccessResult
import app.ticket.model.SatisfactionSendRequest

/**
 * Sends the satisfaction entered in the survey form for the current ticket
 */
internal suspend fun SatisfactionSurveyViewModel.sendSatisfaction() {
    // Returns without sending when the form part is not a SatisfactionFormState, for example while
    // a given satisfaction is being shown.
    val satisfactionFormState = (uiState.value as SatisfactionSurveyUiState).satisfactionFormUiState as? SatisfactionFormState ?: return
    val selectedIds = satisfactionFormState.badgesFlow.value?.selectedIds ?: emptySet()
    // A missing score is sent as 0.
    val score = satisfactionFormState.score()?.value?.toInt() ?: 0
    val description = satisfactionFormState.descriptionFlow.value?.text?.trim() ?: ""
    // Keeps only options whose id is among the selected badge ids, so a selected id that matches
    // no option is dropped.
    val selectedSatisfactionOptions = satisfactionFormState.optionsList()
        .filter { selectedIds.contains(it.id) }.map { SatisfactionOption(it.id, it.title) }
    val satisfaction = Satisfaction(score, description, selectedSatisfactionOptions)
    val request = SatisfactionSendRequest(
        (uiState.value as SatisfactionSurveyUiState).ticketId,
        satisfaction.point ?: 0,
        satisfaction.description ?: "",
        satisfaction.options ?: emptyList(),
    )
    // Only the send itself runs on the IO dispatcher; the state updates below run back on the
    // caller's context.
    when (val result = withContext(satisfactionUseCase.ioDispatcher) {
        app.ticket5.SatisfactionSender(satisfactionUseCase, request).send()
    }) {
        is SuccessResult -> mutableUiState.update {
            SatisfactionSurveyUiState.copy(
                it as SatisfactionSurveyUiState, false,
                satisfaction,
                null, 0
            )
        }

        is ErrorResult -> mutableUiState.update {
            SatisfactionSurveyUiState.copy(
                it as SatisfactionSurveyUiState, false, null,
                FailureResult(result.exception, null, 4), 0x10
            )
        }
    }
}
