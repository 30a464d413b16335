/*
 * On creation, builds one notification channel when running on API 26 or later and registers it
 * through NotificationManagerHelper using the NotificationBadge's manager. The channel's name and
 * description come from string resources, and its sound URI is built from the package name. The
 * class also holds a shared event flow, exposed under two field names, and four boolean flags that
 * this class sets nowhere.
 */
package com.jaltetec.didgah.customerportal;

import android.app.Application;
import android.app.NotificationChannel;
import android.net.Uri;
import android.os.Build;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import channels.NotificationChannelKt;

import notification.NotificationManagerHelper;
import notification.NotificationBadge;

public final class CustomerPortalApplication extends Application {
    /**
     * Replay 1, no extra buffer and SUSPEND: a new collector gets the latest event at once, and an
     * emitter waits while a collector still holds the previous one.
     */
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * Same object as eventFlow, so emitting through either field reaches the same collectors.
     */
    public final MutableSharedFlow sharedEvents = eventFlow;
    public boolean isInitialized;
    public boolean isChannelCreated;
    /** Set while the notifications list is on screen (its lifecycle observer). */
    public boolean notificationsScreenVisible;
    /** Set while the messages list is on screen (its lifecycle observer). */
    public boolean messagesScreenVisible;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so on older devices nothing is created.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationBadge notifications = new NotificationBadge(this);
            NotificationChannelKt.prepare();
            NotificationChannel channel = NotificationChannelKt.newChannel(getString(R.string.didgah_destination));
            channel.setDescription(getString(R.string.didgah_destination_description));
            NotificationChannelKt.applyBadge(channel);
            NotificationChannelKt.applyLockscreenVisibility(channel);
            // Custom notification sound bundled as a raw resource
            NotificationChannelKt.applySound(channel, Uri.parse("android.resource://" + getPackageName() + "/2131951617"));
            if (Build.VERSION.SDK_INT >= 26) {
                // Registration comes after every property is set, because the platform takes a
                // channel's settings when it is created.
                NotificationManagerHelper.createNotificationChannel(notifications.manager, channel);
            }
        }
    }
}
