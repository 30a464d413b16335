/*
 * Response carrying a notification list, last-time string, count and range; each field is nullable
 * but has no default.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModel

data class NotificationsResponseApiModel(
    val NotificationsLastTime: String?,
    val NotificationsList: List<NotificationApiModel>?,
    val Count: CountApiModel?,
    val Range: RangeApiModel?
)
