/*
 * Shows a poll from PollUiState in one of three ways: a spinner while there is no form and it is
 * loading, the error text with an optional retry while there is no form and an error, and
 * otherwise a scrolling page with the title, description, fields and submit button. An error that
 * arrives while a form is shown goes to the snackbar instead. PollField draws each field from its
 * inputState, choosing the input by the answer's type. Each edit stores the new answer, puts the
 * validation message for it into the field's label state, then calls onChanged.
 */
package app.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.course.ui.SessionTokenReader
import app.poll.model.AnswerState
import app.poll.model.ChoiceAnswer
import app.poll.model.ChoiceFieldType
import app.poll.model.NumberAnswer
import app.poll.model.OptionModel
import app.poll.model.RatingAnswer
import app.poll.model.TextAnswer
import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.R

/*
 * The poll screen (android.support.v4.media.session.g_2.a in the first commit, which the tree
 * lacks), written against the real Compose API: the poll's title and description, one input per
 * form field with its validation message, and the submit button; a spinner while loading, the
 * error with retry when the poll failed to load, and a send failure in the snackbar.
 */

/** Scaffold with the snackbar host around the poll of [state]; [onSubmit] sends (or updates) the answers. */
@Composable
fun PollScreen(state: PollUiState, onSubmit: () -> Any?, snackbarHostState: SnackbarHostState, modifier: Modifier) {
    val context = LocalContext.current
    val error = state.error
    // Keyed on the error value, so the snackbar shows once for each new error and not again on
    // recompositions that keep the same error.
    LaunchedEffect(error) {
        // Without a form the error is already shown full screen by the branch below, so it is not
        // also put in the snackbar.
        if (error != null && state.formUiState != null) {
            snackbarHostState.showSnackbar(SessionTokenReader.readSessionToken(context, error))
        }
    }
    Scaffold(modifier = modifier, snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        val form = state.formUiState
        // The branches are checked in order: with no form, loading wins over an error. With no
        // form, no loading and no error, the page branch runs and shows only the title,
        // description and sent text, with no fields or button.
        when {
            form == null && state.loading ->
                Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) { CircularProgressIndicator() }
            form == null && error != null ->
                Column(Modifier.fillMaxSize().padding(padding), Arrangement.Center, Alignment.CenterHorizontally) {
                    Text(SessionTokenReader.readSessionToken(context, error))
                    // A null retry shows the error text alone, with no button.
                    error.retry?.let { retry ->
                        TextButton(onClick = { retry.invoke() }) { Text(stringResource(R.string.retry)) }
                    }
                }
            else -> Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                state.description?.let { Text(it) }
                // The page branch also runs with a null form, so the fields are skipped then.
                form?.fieldsState?.forEach { PollField(it) }
                if (state.pollSent) Text(stringResource(R.string.poll_sent))
                if (form != null) {
                    // Disabled while state.loading is set, so a tap during a load or send does
                    // nothing.
                    Button(onClick = { onSubmit() }, enabled = !state.loading, modifier = Modifier.fillMaxWidth()) {
                        Text(form.submitText)
                    }
                }
            }
        }
    }
}

/** One field: its label, the input its kind of answer takes, and the validation message under it; [onChanged] hears each new answer. */
@Composable
fun PollField(field: FormFieldState, onChanged: (AnswerState) -> Unit = {}) {
    val context = LocalContext.current
    // A null answer gives the field no input, only its label and message. onAnswer writes the
    // answer into inputState before computing its message, so the message shown always belongs to
    // the stored answer.
    val answer = field.inputState.value as AnswerState?
    val onAnswer: (AnswerState) -> Unit = {
        field.inputState.value = it
        field.label.value = validationMessage(field.formField.validation, context, it)
        onChanged(it)
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        field.formField.label?.let { Text(it) }
        // The input follows the answer's type, but choice options come from the field's
        // ChoiceFieldType; another field type shows no options. For numbers, -1 stands for empty:
        // "" is shown for it, and text that is not a whole number, such as "12a", stores -1 and so
        // shows empty.
        when (answer) {
            is TextAnswer -> OutlinedTextField(
                answer.text, { onAnswer(TextAnswer(it)) }, Modifier.fillMaxWidth(),
            )
            is NumberAnswer -> OutlinedTextField(
                if (answer.value == -1) "" else answer.value.toString(),
                { onAnswer(NumberAnswer(it.toIntOrNull() ?: -1)) },
                Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            is ChoiceAnswer -> (field.formField.type as? ChoiceFieldType)?.options.orEmpty().map { OptionModel(it) }.forEach { option ->
                val checked = option.id in answer.selected
                // The whole row toggles. The Checkbox gets no handler of its own, so taps reach
                // only the row.
                Row(
                    Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox) {
                        // The answer as it is now, so quick taps before a recomposition all count.
                        val selected = (field.inputState.value as? ChoiceAnswer)?.selected.orEmpty()
                        // Ticking adds the option's id to the current selection and unticking
                        // removes it. For example, with a ticked, ticking b selects a and b, and
                        // then unticking a leaves b.
                        onAnswer(ChoiceAnswer(if (it) selected + option.id else selected - option.id))
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked, null)
                    Text(option.title)
                }
            }
            is RatingAnswer -> Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // One button per point from 1 to max; a max below 1 draws no buttons.
                for (star in 1..answer.max) {
                    // Tapping star n stores rating n and keeps max: with max 5, tapping the third
                    // gives RatingAnswer(5, 3.0).
                    TextButton(onClick = { onAnswer(RatingAnswer(answer.max, star.toFloat())) }) {
                        // A star is filled when its number is at most the rating, so a rating of
                        // 2.5 fills stars 1 and 2. The number is shown through localizeDigits.
                        Text((if (star <= answer.rating) "★" else "☆") + UiHelpersKt.localizeDigits(star.toString()))
                    }
                }
            }
            null -> Unit
        }
        (field.label.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
