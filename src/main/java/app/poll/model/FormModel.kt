package app.poll.model

import com.jaltetec.didgah.customerportal.data.api.model.poll.FormApiModel

/** A form: title, how it is shown, the submit button's text and its fields (null entries dropped). */
class FormModel(model: FormApiModel) {
    val id: Int? = model.Id
    val title: String? = model.Title
    val type: FormType = if (model.Type == 1) FormType.FULL_SCREEN else FormType.CARD
    val buttonTitle: String? = model.SubmitText
    val fields: List<FormField>? = model.Fields?.filterNotNull()?.map { FormField(it) }
}
