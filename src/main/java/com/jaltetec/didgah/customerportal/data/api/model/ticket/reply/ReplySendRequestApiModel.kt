/*
 * Post request that sends a reply to a ticket; the attachment id and description are optional.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class ReplySendRequestApiModel(
    val TicketId: String,
        val AttachId: String?,
    val Description: String?
) : BasePostRequestApiModel()
