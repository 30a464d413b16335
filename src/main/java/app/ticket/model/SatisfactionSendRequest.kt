package app.ticket.model

import app.api.ApiRequest
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionOptionApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionSendRequestApiModel
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.SatisfactionOption

/** The satisfaction the user gives a ticket: a point, a text and the picked options. */
class SatisfactionSendRequest(
    val ticketId: String,
    val point: Int,
    val description: String,
    val options: List<SatisfactionOption>,
) : ApiRequest() {
    override fun createModel() = SatisfactionSendRequestApiModel(
        ticketId, point, description, options.map { SatisfactionOptionApiModel(it.value, it.title) }
    )
}
