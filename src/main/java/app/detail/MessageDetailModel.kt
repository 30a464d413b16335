package app.detail

import app.model.condition.CountState
import app.poll.model.FormModel
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.message.detail.MessageApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.FormApiModelKt

/** One message as the detail screen shows it: title, HTML body, message counts and its form. */
class MessageDetailModel(model: MessageApiModel) {
    val title: String? = model.Title
    val body: String? = model.Description
    val count: CountState? = model.Count?.let { CountApiModelKt.get(it) }
    val form: FormModel? = model.Form?.let { FormApiModelKt.get(it) }
}
