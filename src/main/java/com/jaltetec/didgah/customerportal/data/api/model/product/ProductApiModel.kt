/*
 * Holds one product's id, name, integer icon value and a nullable access flag.
 */
package com.jaltetec.didgah.customerportal.data.api.model.product

data class ProductApiModel(
    val ProductId: String,
    val ProductName: String,
    val ProductIcon: Int,
    val Access: Boolean?
)
