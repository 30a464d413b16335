/*
 * Customer reference whose id and name both default to null when not passed.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket

data class CustomerApiModel(
    val Id: String? = null,
    val Name: String? = null
)
