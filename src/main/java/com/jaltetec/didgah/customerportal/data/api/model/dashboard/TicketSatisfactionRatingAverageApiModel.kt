/*
 * Unlike the other dashboard models, both fields are required and non-null, and the average is
 * held as a String.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class TicketSatisfactionRatingAverageApiModel(
    val SatisfactionRatingAverage: String,
    val SatisfactionCount: Int
)
