/*
 * Holds a field's validation rules; required, min and max may each be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class ValidationsApiModel(
    val required: Boolean? = null,
    val min: Int? = null,
    val max: Int? = null,
)
