/*
 * Message list request on the shared post base; defaults are CurrentPageNumber 1 and NewMessages
 * false.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class MessageItemsRequestApiModel(
        val CurrentPageNumber: Int = 1,
        val NewMessages: Boolean = false
) : BasePostRequestApiModel()
