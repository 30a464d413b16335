/*
 * Subscription request that adds one non-null subscription id to the base post request.
 */
package com.jaltetec.didgah.customerportal.data.api.model.sync

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class SubscribeRequestApiModel(val SubscriptionId: String) : BasePostRequestApiModel()
