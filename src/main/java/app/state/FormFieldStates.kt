@file:JvmName("FormFieldStates")

package app.state

import android.app.Application
import android.content.Context
import app.poll.model.AnswerState
import app.poll.model.ChoiceAnswer
import app.poll.model.FormModel
import app.poll.model.NumberAnswer
import app.poll.model.PollFieldAnswer
import app.poll.model.RatingAnswer
import app.poll.model.TextAnswer
import app.poll.model.Validations
import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.R

/** A message's form as the detail screen holds it: one field state per field, answers empty. */
fun toFormUiState(form: FormModel, application: Application): FormUiState =
    FormUiState(
        form.title.orEmpty(),
        form.type,
        form.buttonTitle.orEmpty(),
        ArrayList(form.fields.orEmpty().map { FormFieldState(it, application) })
    )

/** The answers to send: each field's id with its value (text, number, chosen keys or rating). */
fun FormUiState.toFieldList(): List<PollFieldAnswer> = fieldsState.map { field ->
    val value: Any? = when (val answer = field.getInputState()) {
        is TextAnswer -> answer.text
        is NumberAnswer -> answer.value
        is ChoiceAnswer -> answer.selected.toList()
        is RatingAnswer -> answer.rating
        null -> null
    }
    PollFieldAnswer(field.formField.id ?: 0, value)
}

/** The message shown under a field: required and unanswered, or too few / too many options chosen; null when valid. */
fun validationMessage(validations: Validations?, context: Context, answer: AnswerState?): String? {
    if (validations == null) return null
    val unanswered = when (answer) {
        null -> true
        is TextAnswer -> answer.text.isBlank()
        is NumberAnswer -> answer.value == -1
        is ChoiceAnswer -> answer.selected.isEmpty()
        is RatingAnswer -> answer.rating == 0.0f
    }
    if (unanswered) {
        return if (validations.required) context.getString(R.string.form_field_required) else null
    }
    if (answer is ChoiceAnswer) {
        val min = validations.min
        if (min != null && answer.selected.size < min) {
            return context.getString(R.string.form_field_min_select, UiHelpersKt.localizeDigits(min.toString()))
        }
        val max = validations.max
        if (max != null && answer.selected.size > max) {
            return context.getString(R.string.form_field_max_select, UiHelpersKt.localizeDigits(max.toString()))
        }
    }
    return null
}

/** (text's hash + base) * factor: one step of a field-by-field hash. */
fun hashStringInt(text: String, base: Int, factor: Int): Int = (text.hashCode() + base) * factor
