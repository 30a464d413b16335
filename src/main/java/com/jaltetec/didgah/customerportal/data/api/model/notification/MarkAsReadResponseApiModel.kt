/*
 * Response holding read notification ids and a count; both fields default to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel

data class MarkAsReadResponseApiModel(
    val ReadNotifications: List<Int>? = null,
    val Count: CountApiModel? = null
)
