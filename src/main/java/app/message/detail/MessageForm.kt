package app.message.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.poll.model.AnswerState
import app.poll.model.ChoiceAnswer
import app.poll.model.FormType
import app.poll.model.NumberAnswer
import app.poll.model.PollFieldAnswer
import app.poll.model.RatingAnswer
import app.poll.model.TextAnswer
import app.state.FormUiState
import app.state.PollField

/*
 * The message's form in the detail screen's bottom sheet (app.compat.CommonUtils.PollFormContent in
 * the first commit's giant, which MessageDetailContent calls as CommonUtils.FormField), written
 * against the real Compose API.
 */

/**
 * The form's title (a tap expands or collapses the sheet through [onBack]) over its fields. A
 * full-screen form sends all answers with its button ([onAnswer] with null); a card form sends
 * each answer as it changes ([onAnswer] with that field's PollFieldAnswer). The background fades
 * with the sheet's [sheetOffset] (a Float from 0 to 1).
 */
@Composable
fun MessageForm(
    form: FormUiState,
    onAnswer: (Any?) -> Any?,
    loading: Boolean,
    onBack: () -> Any?,
    sheetOffset: () -> Any?,
    modifier: Modifier?,
) {
    val surface = MaterialTheme.colorScheme.surface
    Column(
        (modifier ?: Modifier).fillMaxWidth()
            .drawBehind { drawRect(surface.copy(alpha = (sheetOffset() as? Float ?: 1f).coerceIn(0f, 1f))) }
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(form.title, Modifier.fillMaxWidth().clickable { onBack() }, style = MaterialTheme.typography.titleMedium)
        if (form.formType == FormType.FULL_SCREEN) {
            form.fieldsState.forEach { PollField(it) }
            Button(onClick = { onAnswer(null) }, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                Text(form.submitText)
            }
        } else {
            form.fieldsState.forEach { field ->
                PollField(field) { answer ->
                    if (field.label.value == null && !loading) onAnswer(PollFieldAnswer(field.formField.id ?: 0, valueOf(answer)))
                }
            }
        }
    }
}

/** The value an answer sends: text, number, chosen keys or rating. */
private fun valueOf(answer: AnswerState): Any? = when (answer) {
    is TextAnswer -> answer.text
    is NumberAnswer -> answer.value
    is ChoiceAnswer -> answer.selected.toList()
    is RatingAnswer -> answer.rating
}
