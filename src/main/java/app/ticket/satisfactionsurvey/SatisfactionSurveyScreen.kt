package app.ticket.satisfactionsurvey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The satisfaction survey screen: a card (SurveyContentLambda) holding the survey form of a ticket
 * not rated yet (the rating levels the server offers, the options of the picked level, a text and a
 * send button), the rating the ticket already has, or a loader.
 */
@Composable
fun SatisfactionSurveyScreen(viewModel: SatisfactionSurveyViewModel) {
    @Suppress("UNCHECKED_CAST")
    val uiState by (viewModel.uiState as StateFlow<SatisfactionSurveyUiState>).collectAsState()
    val state = uiState
    val callbacks = remember(viewModel) { FormCallbacks(viewModel) }
    Scaffold { innerPadding ->
        // The padded card around the form, the loader or nothing (SurveyContentLambda's frame).
        SurveyContentLambda(Modifier, state, callbacks).invoke(innerPadding, currentComposer, 0)
    }
}

/** The form: a rating level, that level's options, a text, and send once a level is picked. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SatisfactionForm(form: SatisfactionFormState, loading: Boolean, onSend: () -> Unit) {
    val score by form.scoreFlow.collectAsState()
    val badges by form.badgesFlow.collectAsState()
    val description by form.descriptionFlow.collectAsState()
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(form.title, style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            form.satisfactionData.ratings.orEmpty().filter { it.id != null }.forEach { rating ->
                FilterChip(
                    selected = score?.toInt() == rating.id,
                    onClick = {
                        // Another level offers other options: the picked ones are cleared.
                        if (score?.toInt() != rating.id) form.badgesFlow.value = SatisfactionFormState.Badges(emptySet())
                        form.scoreFlow.value = rating.id!!.toFloat()
                    },
                    label = { Text(rating.description ?: rating.id.toString()) },
                )
            }
        }
        // The options list reads the score, so it follows each pick.
        val options = if (score == null) emptyList() else form.optionsList()
        if (options.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                options.forEach { option ->
                    val picked = badges?.selectedIds.orEmpty()
                    FilterChip(
                        selected = option.id in picked,
                        onClick = {
                            form.badgesFlow.value = SatisfactionFormState.Badges(if (option.id in picked) picked - option.id else picked + option.id)
                        },
                        label = { Text(option.title) },
                    )
                }
            }
        }
        OutlinedTextField(
            value = description?.text ?: "",
            onValueChange = { form.descriptionFlow.value = SatisfactionFormState.Description(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.survey_description)) },
        )
        Button(onClick = onSend, enabled = score != null && !loading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.survey_send))
        }
    }
}

/** The rating a ticket has: its point out of the levels, the picked options and the text. */
@Composable
fun SatisfactionGiven(title: String, satisfaction: Satisfaction, levels: Int) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.survey_rated, satisfaction.point ?: 0, levels))
        satisfaction.options.orEmpty().forEach { Text(it.title) }
        val description = satisfaction.description
        if (!description.isNullOrBlank()) Text(description)
    }
}
