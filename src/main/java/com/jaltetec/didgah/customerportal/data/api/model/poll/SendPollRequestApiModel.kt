/*
 * Submits a poll's answered fields. The field list is required, while the poll id and message id
 * default to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class SendPollRequestApiModel(
    val Fields: List<FieldResultApiModel>,
    val PollId: String? = null,
    val MessageId: Int? = null
) : BasePostRequestApiModel()
