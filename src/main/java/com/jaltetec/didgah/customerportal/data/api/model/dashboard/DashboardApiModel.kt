/*
 * Gathers five dashboard sections, two of them lists. Each is nullable and defaults to null, so
 * the dashboard still builds when any section is missing.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class DashboardApiModel(
    val TicketStatus: List<TicketStatusApiModel>? = null,
    val RemainingDaysOfSupportContract: Int? = null,
    val Didban: DidbanApiModel? = null,
    val PaymentStatusOfContracts: List<PaymentStatusOfContractApiModel>? = null,
    val TicketSatisfactionRatingAverage: TicketSatisfactionRatingAverageApiModel? = null,
)
