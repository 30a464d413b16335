/*
 * Field id paired with a value of any type, possibly null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class FieldResultApiModel(
    val FieldId: Int,
    val FieldValue: Any?
)
