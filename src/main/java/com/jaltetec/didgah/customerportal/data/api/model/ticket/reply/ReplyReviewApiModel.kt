/*
 * Wraps one nullable integer review value for a ticket reply.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

data class ReplyReviewApiModel(
    val Review: Int?
)
