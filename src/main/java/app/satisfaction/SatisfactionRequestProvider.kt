package app.satisfaction

import app.api.ApiRequest
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionRequestApiModel

/** Request for the satisfaction of one ticket. */
class SatisfactionRequestProvider(val ticketId: String) : ApiRequest() {
    override fun createModel() = TicketSatisfactionRequestApiModel(ticketId)
}
