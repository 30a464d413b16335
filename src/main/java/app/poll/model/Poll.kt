package app.poll.model

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.FormApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.poll.PollApiModel

/** A poll as the screen shows it: title, description, answer counts and its form (null when it has none). */
class Poll(model: PollApiModel) {
    val id: Int? = model.Id
    val title: String? = model.Title
    val description: String? = model.Description
    val count: CountApiModel? = model.Count
    val form: FormModel? = FormApiModelKt.get(model.Form)
}
