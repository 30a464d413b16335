/*
 * Carries a satisfaction answer for one ticket and extends BasePostRequestApiModel.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class SatisfactionSendRequestApiModel(
    val TicketId: String,
    val Point: Int = 0,
    val Description: String? = null,
    val Options: List<SatisfactionOptionApiModel>? = null
) : BasePostRequestApiModel()
