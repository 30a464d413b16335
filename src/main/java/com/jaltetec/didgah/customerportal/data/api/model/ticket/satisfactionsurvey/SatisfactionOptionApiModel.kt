/*
 * One choice: a nullable value and a title that defaults to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

data class SatisfactionOptionApiModel(
    val Value: Int?,
    val Title: String? = null
)
