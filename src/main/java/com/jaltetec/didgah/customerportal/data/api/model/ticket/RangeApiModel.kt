/*
 * Pair of nullable start and end integers; nothing here checks their order.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket

data class RangeApiModel(
    val Start: Int?,
    val End: Int?
)
