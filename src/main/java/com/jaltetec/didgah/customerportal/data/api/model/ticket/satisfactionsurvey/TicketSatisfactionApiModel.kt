/*
 * Holds a ticket's Guid and Title with its nullable satisfaction result.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

data class TicketSatisfactionApiModel(
    val Guid: String?,
    val Title: String?,
    val Satisfaction: SatisfactionApiModel?
)
