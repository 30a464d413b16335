/*
 * Builds one notification from a push and publishes the push. The first payload key present
 * chooses the id, the intent extras and the fallback title and text. Shared steps then create the
 * channel if needed, wrap the intent, post under the "notification" tag and emit the raw data map.
 */
package messaging

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationCompat
import channels.CHANNEL_ID
import channels.newChannel
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jaltetec.didgah.customerportal.CustomerPortalApplication
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemApiModel
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationApiModel
import com.jaltetec.didgah.customerportal.data.model.sync.Type
import kotlinx.coroutines.CoroutineScope
import notification.NotificationBadge
import notification.NotificationManagerHelper
import kotlin.coroutines.Continuation

/**
 * Shows a push as a notification on the app's channel. The data holds one of "notification"
 * (a ticket notification), "message" or "poll" as JSON; tapping opens the app on its target.
 * Message notifications use id messageId + 1000000, which the message screen cancels.
 * The push then goes on the application's event flow: the open lists reload and the shell its counts.
 */
class MessageReceivedCoroutine(
    private val service: Service,
    private val message: RemoteMessage,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = message.data
        val gson = Gson()
        // NEW_TASK is needed to start an activity from a service, and each branch below adds its
        // target extras to this one intent.
        val extras = Intent().setClassName(service, "com.jaltetec.didgah.customerportal.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val id: Int
        var title = message.notification?.title
        var text = message.notification?.body
        // Keys are checked in this order, so a push with both "notification" and "message" shows
        // as a ticket notification; a push with none of them and no notification payload is
        // ignored.
        when {
            data["notification"] != null -> {
                val item = gson.fromJson(data["notification"], NotificationApiModel::class.java)
                val type = Type.entries.firstOrNull { it.notificationType?.value == item.notificationType } ?: Type.NOTIFICATION_NONE
                // A poll's notification goes under its poll id, which the poll screen clears (as a "poll" push).
                id = (if (type == Type.NOTIFICATION_POLL) item.targetGuid?.toIntOrNull() else null) ?: item.id ?: item.targetGuid.hashCode()
                extras.putExtra("notificationId", id.toString()).putExtra("notificationType", type)
                    .putExtra("targetGuid", item.targetGuid)
                text = text ?: item.description
            }
            data["message"] != null -> {
                val item = gson.fromJson(data["message"], MessageItemApiModel::class.java)
                // A message without an Id returns early, so it gets no notification and no event.
                val messageId = item.Id ?: return
                // Message ids get their own range, e.g. message 42 posts as 1000042.
                id = messageId + 1000000
                extras.putExtra("messageId", messageId)
                title = title ?: item.Title
                text = text ?: item.Summary
            }
            data["poll"] != null -> {
                val item = gson.fromJson(data["poll"], MessageItemApiModel::class.java)
                id = item.Id ?: return
                extras.putExtra("notificationType", Type.NOTIFICATION_POLL).putExtra("targetGuid", id.toString())
                title = title ?: item.Title
                text = text ?: item.Summary
            }
            // A plain push uses the hash of its message id, so the same message posted again
            // replaces its notification.
            message.notification != null -> id = (message.messageId ?: "").hashCode()
            else -> return
        }
        val badge = NotificationBadge(service)
        // The channel is created on first use, named with the app's label.
        if (badge.manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationManagerHelper.createNotificationChannel(badge.manager, newChannel(service.applicationInfo.loadLabel(service.packageManager).toString()))
        }
        // The id doubles as the request code, so targets get separate PendingIntents, and
        // FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
        val pendingIntent = PendingIntent.getActivity(
            service, id, extras, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(service.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title ?: service.applicationInfo.loadLabel(service.packageManager))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The event is emitted only after posting, and only when the service's application is a
        // CustomerPortalApplication.
        badge.manager.notify("notification", id, notification)
        (service.application as? CustomerPortalApplication)?.eventFlow?.emit(data)
    }
}
