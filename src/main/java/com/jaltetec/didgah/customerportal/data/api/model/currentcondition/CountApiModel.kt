/*
 * Holds two integer counts, All and New, and neither of them can be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition

data class CountApiModel(
    val All: Int,
    val New: Int
)
