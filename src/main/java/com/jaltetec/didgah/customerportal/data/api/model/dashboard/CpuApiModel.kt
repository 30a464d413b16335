/*
 * Value, Label and ColorType are nullable and default to null, so the class can be built with no
 * arguments.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class CpuApiModel(
    val Value: Int? = null,
    val Label: String? = null,
    val ColorType: String? = null,
)
