/*
 * Names one poll by a string id in a post request.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class PollRequestApiModel(val PollId: String) : BasePostRequestApiModel()
