/*
 * Creates a notification channel on the given manager, used before posting when the app's channel
 * is missing.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager

object NotificationManagerHelper {
    @JvmStatic
    fun createNotificationChannel(manager: NotificationManager, channel: NotificationChannel) =
        manager.createNotificationChannel(channel)
}
