/*
 * Carries the title, product id, description and attachment id of a new ticket; every field
 * defaults to null, so any of them may be left out.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.submit

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class TicketSubmitRequestApiModel(
    val Title: String? = null,
    val ProductId: String? = null,
    val Description: String? = null,
    val AttachId: String? = null
) : BasePostRequestApiModel()
