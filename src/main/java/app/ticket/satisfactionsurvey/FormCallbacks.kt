package app.ticket.satisfactionsurvey

import androidx.lifecycle.viewModelScope
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import kotlinx.coroutines.launch

/** The survey form's actions on its view model: send the form, and the satisfaction it sent. */
class FormCallbacks(private val viewModel: SatisfactionSurveyViewModel) {
    fun send() {
        viewModel.viewModelScope.launch { viewModel.sendSatisfaction() }
    }

    fun sent(): Satisfaction? = (viewModel.uiState.value as SatisfactionSurveyUiState).sentSatisfactionSurvey
}
