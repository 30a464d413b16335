/*
 * Checks, under Robolectric, that starting the app process alone registers its notification
 * channel, with no activity launched: the test reads the channel back from the system notification
 * manager by its shared id and compares each setting the app gave it.
 */
package com.jaltetec.didgah.customerportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process start creates the app's notification channel. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationCreatesItsNotificationChannel() {
        Context app = ApplicationProvider.getApplicationContext();
        // The channel is expected from the application's own start, so the context must be this
        // app's application class.
        assertTrue(app instanceof CustomerPortalApplication);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel(channels.NotificationChannelKt.CHANNEL_ID);
        // Null here means no channel under this id existed after start.
        assertNotNull(channel);
        assertEquals(app.getString(R.string.didgah_destination), channel.getName().toString());
        assertTrue(channel.canShowBadge());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(android.app.Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        // The expected sound URI uses the raw resource's numeric id after the package name, not
        // its file name, so it matches only a channel given the sound in that form.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.notification_sound,
                channel.getSound().toString());
    }
}
