/*
 * Groups three nullable push parts; message and poll share one item type, so only which field
 * holds it tells them apart.
 */
package com.jaltetec.didgah.customerportal.data.api.model.sync

import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationApiModel

data class PushNotificationApiModel(

    val notification: NotificationApiModel?,
    val message: MessageItemApiModel?,
    val poll: MessageItemApiModel?

)
