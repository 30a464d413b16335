/*
 * Form with id, title, type, submit text and fields; the list and its elements are nullable.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class FormApiModel(
    val Id: Int? = null,
    val Title: String? = null,
    val Type: Int? = null,
    val SubmitText: String? = null,
    val Fields: List<FieldApiModel?>? = null
)
