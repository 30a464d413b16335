/*
 * Ticket summary: dates are kept as strings, status as an integer code, and only TicketNumber is
 * nullable.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket

data class TicketItemApiModel(

    val ProductName: String,
    val ProductFullName: String,
    val ProductId: String,
    val CreatedOnDateTime: String,
    val ModifiedOnDateTime: String,
    val Title: String,
    val StatusCode: Int,
    val TicketId: String,
    val TicketNumber: String?

)
