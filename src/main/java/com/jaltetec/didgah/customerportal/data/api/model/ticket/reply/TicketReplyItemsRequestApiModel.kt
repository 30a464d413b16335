/*
 * Paged request for a ticket's replies.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class TicketReplyItemsRequestApiModel(
    val TicketId: String,
    val ItemsPerPage: Int,
    val CurrentPageNumber: Int = 1
) : BasePostRequestApiModel()
