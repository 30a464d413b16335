/*
 * Holds one rating: its point, choice count, label and options, all nullable.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

data class RatingApiModel(
    val Point: Int?,
    val NumberOfChoices: Int?,
    val Label: String?,
    val Options: List<SatisfactionOptionApiModel>?
)
