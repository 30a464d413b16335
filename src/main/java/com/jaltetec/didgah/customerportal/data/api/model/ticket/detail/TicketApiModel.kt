/*
 * Holds one ticket's details with its nested customer and satisfaction models. Every field is
 * nullable and has a default, so a model built with no arguments is valid: text fields start as
 * null, codes as 0 and flags as false.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.detail

import com.jaltetec.didgah.customerportal.data.api.model.ticket.CustomerApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionApiModel

data class TicketApiModel(
    val OwnerIdName: String? = null,
    val Description: String? = null,
    val CreatedByName: String? = null,
    val StatusCode: Int? = 0,
    val TicketNumber: String? = null,
    val AccountIdName: String? = null,
    var Customer: CustomerApiModel? = null,
    val TicketId: String? = null,
    val ProductId: String? = null,
    val ProductName: String? = null,
    val Subject: String? = null,
    val Title: String? = null,
    val CreatedOnDateTime: String? = null,
    val ModifiedOnDateTime: String? = null,
    val Status: String? = null,
    val StatusReason: String? = null,
    val DescriptionForCustomer: String? = null,
    val ReviewStatus: Int? = 0,
    val ReviewStatusName: String? = null,
    val ReviewDescription: String? = null,
    val RegisterById: String? = null,
    val RegisterByIdName: String? = null,
    val CanSubmitReview: Boolean? = false,
    val SubmittedByClient: Boolean? = false,
    val Satisfaction: SatisfactionApiModel? = null
)
