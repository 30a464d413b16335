/*
 * Request carrying only a required, non-null TicketId; it extends BasePostRequestApiModel.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class TicketSatisfactionRequestApiModel(
    val TicketId: String
) : BasePostRequestApiModel()
