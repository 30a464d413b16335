package app.poll.model

import com.jaltetec.didgah.customerportal.data.api.model.poll.OptionApiModel

/** One choice of a poll field: its key (the value an answer sends; -1 when the server gave none) and its text. */
class OptionModel(model: OptionApiModel) {
    @JvmField val id: Int = model.Key ?: -1
    @JvmField val title: String = model.Value.orEmpty()
}
