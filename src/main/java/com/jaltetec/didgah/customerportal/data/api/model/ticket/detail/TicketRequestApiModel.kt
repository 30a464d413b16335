/*
 * Post request carrying a single ticket id, built on the shared post-request base.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.detail

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class TicketRequestApiModel(
    val TicketId: String
) : BasePostRequestApiModel()
