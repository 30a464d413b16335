/*
 * Holds a dashboard entry with a nullable Int Value and nullable Label and ColorType strings, all
 * defaulting to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class PaymentStatusOfContractApiModel(
    val Value: Int? = null,
    val Label: String? = null,
    val ColorType: String? = null
)
