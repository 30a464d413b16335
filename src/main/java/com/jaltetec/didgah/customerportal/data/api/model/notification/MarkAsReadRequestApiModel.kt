/*
 * Post request body carrying a target id, a list of integer types and an optional date.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class MarkAsReadRequestApiModel(
    val TargetGuid: String,
    val Types: List<Int>,
    val Date: String?
) : BasePostRequestApiModel()
