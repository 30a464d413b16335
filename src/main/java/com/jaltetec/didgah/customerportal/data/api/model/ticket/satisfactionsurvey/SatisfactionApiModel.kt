/*
 * Holds a satisfaction point, plus a description and options that default to null when omitted.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

data class SatisfactionApiModel(
    val Point: Int?,
    val Description: String? = null,
    val Options: List<SatisfactionOptionApiModel>? = null
)
