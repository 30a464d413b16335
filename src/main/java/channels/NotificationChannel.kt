@file:JvmName("NotificationChannelKt")

package channels

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri

/** Id of the app's one notification channel; pushes are posted on it. */
const val CHANNEL_ID = "didgah_destination"

/** Channel settings need nothing prepared before the channel is built. */
fun prepare() = Unit

fun newChannel(name: String): NotificationChannel =
    NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

fun applyBadge(channel: NotificationChannel) = channel.setShowBadge(true)

fun applyLockscreenVisibility(channel: NotificationChannel) {
    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
}

fun applySound(channel: NotificationChannel, sound: Uri) = channel.setSound(
    sound,
    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build(),
)
