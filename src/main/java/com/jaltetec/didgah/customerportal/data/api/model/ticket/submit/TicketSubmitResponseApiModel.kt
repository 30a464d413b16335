/*
 * Wraps the ticket returned after a submit, and that ticket may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.submit

import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemApiModel

data class TicketSubmitResponseApiModel(
    val Ticket: TicketItemApiModel?
)
