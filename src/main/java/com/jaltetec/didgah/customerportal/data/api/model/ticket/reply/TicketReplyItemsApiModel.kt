/*
 * Response wrapper for a ticket's replies; the list may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

data class TicketReplyItemsApiModel(
    val Replies: List<TicketReplyApiModel>?
)
