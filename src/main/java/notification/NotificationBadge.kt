package notification

import android.app.NotificationManager
import android.content.Context

/** The system notification manager, for posting and cancelling the app's notifications. */
class NotificationBadge(context: Context) {
    @JvmField
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancel(id: Int, tag: String?) = manager.cancel(tag, id)

    /** Once none of the app's "notification"-tagged notifications is left, clears the rest (the group summary). */
    fun markNotificationsAsRead() { if (manager.activeNotifications.none { it.tag == "notification" }) manager.cancelAll() }
}
