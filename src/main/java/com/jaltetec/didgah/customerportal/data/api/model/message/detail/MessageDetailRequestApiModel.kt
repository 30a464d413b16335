/*
 * Detail request on the shared post base; MessageId is required, non-null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message.detail

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class MessageDetailRequestApiModel(
        val MessageId: Int
) : BasePostRequestApiModel()
