package app.poll.model

import com.jaltetec.didgah.customerportal.data.api.model.poll.FieldApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.OptionApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.ValidationsApiModel

/** One form field: its id, label, kind of answer and validation rules. */
class FormField(model: FieldApiModel) {
    val id: Int? = model.Id
    val label: String? = model.Label
    val type: FieldType = when (model.Type) {
        1 -> TextFieldType
        2 -> NumberFieldType
        3 -> RatingFieldType
        else -> ChoiceFieldType(model.Options?.filterNotNull().orEmpty())
    }
    val validation: Validations = Validations(model.Validations ?: ValidationsApiModel())
}

/** The kind of answer a field takes. */
sealed class FieldType
object TextFieldType : FieldType()
object NumberFieldType : FieldType()
object RatingFieldType : FieldType()
class ChoiceFieldType(val options: List<OptionApiModel>) : FieldType()
