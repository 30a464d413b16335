/*
 * Pairs a nullable version number with a nullable list of ratings.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey

data class SatisfactionDataApiModel(
    val Version: Int?,
    val Ratings: List<RatingApiModel>?
)
