/*
 * Describes one reply in a ticket's reply list, with its author, timestamps, review and attached
 * file.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

import com.jaltetec.didgah.customerportal.data.api.model.FileApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.CustomerApiModel

data class TicketReplyApiModel(
    val RowNum: Int?,
    val AnnotationId: String?,
    val NoteText: String?,
    val CreatedOnDateTime: String?,
    val ModifiedOnDateTime: String?,
    val Customer: CustomerApiModel?,
    val Review: Int?,
    val File: FileApiModel?,
    val SubmittedByClient: Boolean?
)
