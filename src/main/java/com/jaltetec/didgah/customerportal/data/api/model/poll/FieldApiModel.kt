/*
 * Form field with id, label, type, options and validations; each defaults to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class FieldApiModel(
    val Id: Int? = null,
    val Label: String? = null,
    val Type: Int? = null,
    val Options: List<OptionApiModel?>? = null,
    val Validations: ValidationsApiModel? = null
)
