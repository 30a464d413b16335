/*
 * Post request pairing a reply's annotation id with an integer type code.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.reply

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class ReplyReviewRequestApiModel(
    val AnnotationId: String,
    val Type: Int
): BasePostRequestApiModel()
