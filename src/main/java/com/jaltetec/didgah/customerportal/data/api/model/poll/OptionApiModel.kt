/*
 * Option pair of integer key and text value, both null by default.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class OptionApiModel(
    val Key: Int? = null,
    val Value: String? = null
)
