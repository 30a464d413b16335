/*
 * Carries a message list result: the entries, a last-time string, and count and range objects
 * reused from other packages.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModel

data class MessageItemsApiModel(
        val MessagesList: List<MessageItemApiModel>?,
        val MessagesLastTime: String?,
        val Count: CountApiModel?,
        val Range: RangeApiModel?
)
