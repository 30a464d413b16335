/*
 * Wraps a product list, which may be null rather than empty.
 */
package com.jaltetec.didgah.customerportal.data.api.model.product

data class ProductsResponseApiModel(val Products: List<ProductApiModel>?)
