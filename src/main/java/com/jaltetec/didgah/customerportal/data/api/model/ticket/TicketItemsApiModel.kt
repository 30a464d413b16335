/*
 * Ticket list with nullable count, items and range; nothing ties Count to the list size.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket

data class TicketItemsApiModel(

    val Count: Int?,
    val Items: List<TicketItemApiModel>?,
    val Range: RangeApiModel?

)
