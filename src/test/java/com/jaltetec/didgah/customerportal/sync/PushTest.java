package com.jaltetec.didgah.customerportal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.AbstractListDetailFragment;
import app.ui.ComposeHost;
import app.ui.Shell;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.jaltetec.didgah.customerportal.poll.PollFragment;
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;
import app.network.OtpLogin;
import com.google.firebase.messaging.RemoteMessage;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import stubs.PortalServer;
import app.network.StubServer;

/**
 * A push message is posted on the app's channel and, tapped, opens its target in view (the detail pane of the
 * list it opens stays open on it; a poll push names its poll, whose screen clears it); a new token is subscribed on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;
    private CustomerPortalFirebaseMessagingService service;

    @Before
    public void start() throws Exception {
        service = Robolectric.setupService(CustomerPortalFirebaseMessagingService.class);
    }

    @org.junit.After
    public void clearStoredLogin() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    /** Hands the service a push whose data holds [json] under [key]; returns the notification manager once it shows one notification. */
    private ShadowNotificationManager post(String key, String json) throws InterruptedException {
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData(key, json).build());
        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        await(() -> manager.size() == 1);
        return manager;
    }

    /** The posted notification whose text is [text]; null while there is none. */
    private static Notification withText(ShadowNotificationManager manager, String text) {
        return manager.getAllNotifications().stream()
                .filter(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null);
    }

    @Test
    public void pushMessageIsPostedOnTheAppChannelAndOpensItsTarget() throws Exception {
        ShadowNotificationManager manager = post("message", "{\"Id\":7,\"Title\":\"Maintenance\",\"Summary\":\"Tonight at ten\"}");
        Notification n = manager.getAllNotifications().get(0);
        assertEquals(channels.NotificationChannelKt.CHANNEL_ID, n.getChannelId());
        assertEquals("Maintenance", n.extras.getString(Notification.EXTRA_TITLE));
        android.content.Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.jaltetec.didgah.customerportal.MainActivity", target.getComponent().getClassName());
        assertEquals(7, target.getIntExtra("messageId", 0));

        // Tapped, it opens the signed-in shell on that message, in view.
        MessageDetailFragment message = (MessageDetailFragment) tap(target, MessageDetailFragment.class);
        androidx.navigation.NavController nav = Shell.nav((MainActivity) message.requireActivity());
        assertEquals(com.jaltetec.didgah.customerportal.R.id.qrCodeFragment, nav.getCurrentDestination().getId());
        assertEquals(7, nav.getCurrentBackStackEntry().getArguments().getInt("messageId"));
        assertEquals(7, message.getMessageViewModel().messageId);
    }

    @Test
    public void pollPushNamesItsPollWhoseScreenClearsIt() throws Exception {
        ShadowNotificationManager manager = post("poll", "{\"Id\":2,\"Title\":\"Tell us what you think\"}");
        android.content.Intent target = shadowOf(manager.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(com.jaltetec.didgah.customerportal.data.model.sync.Type.NOTIFICATION_POLL, target.getSerializableExtra("notificationType"));
        // The server's notification about the same poll, pushed as a notification item, goes under the poll too.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("notification", "{\"Id\":3,\"NotificationType\":8,\"Description\":\"A new poll\",\"TargetGuid\":\"2\"}").build());
        await(() -> withText(manager, "A new poll") != null);
        // A ticket's reply notification, tapped, opens its ticket.
        String ticket = server.ticketId("Printer setup");
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("notification", "{\"Id\":1,\"NotificationType\":1,\"Description\":\"New reply on your ticket\",\"TargetGuid\":\"" + ticket + "\"}").build());
        await(() -> withText(manager, "New reply on your ticket") != null);
        Notification reply = withText(manager, "New reply on your ticket");
        assertEquals(ticket, shadowOf(reply.contentIntent).getSavedIntent().getStringExtra("targetGuid"));
        assertEquals(com.jaltetec.didgah.customerportal.data.model.sync.Type.NOTIFICATION_NEW_COMMENT, shadowOf(reply.contentIntent).getSavedIntent().getSerializableExtra("notificationType"));
        // The poll's notification still opens the poll.
        Notification pollItem = withText(manager, "A new poll");
        assertEquals("2", shadowOf(pollItem.contentIntent).getSavedIntent().getStringExtra("targetGuid"));
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel("notification", 1);

        // Tapped, the poll's push opens the shell's notifications with the poll in view: its screen loads that poll
        // from the server and clears the notification.
        Fragment poll = tap(target, PollFragment.class);
        ComposeHost.await(() -> manager.size() == 0 && ComposeHost.texts(ComposeHost.nodes(poll.getView())).contains("Tell us what you think"));
        assertEquals(0, manager.size());
        assertTrue(ComposeHost.texts(ComposeHost.nodes(poll.getView())).contains("Tell us what you think"));
        ComposeHost.stop();

        // Tapped, the reply's push opens the shell's notifications with the ticket in view.
        tap(shadowOf(reply.contentIntent).getSavedIntent(), TicketDetailFragment.class);
    }

    /**
     * Starts the shell as the issuer user from a push's tap intent until the list-detail screen it shows has a [kind]
     * screen in its detail pane, and a second more (the pane's open and close animations run meanwhile); asserts the
     * pane is open and returns that screen.
     */
    private Fragment tap(Intent target, Class<?> kind) throws InterruptedException {
        OtpLogin.storeLogin(OtpLogin.signIn(server, "09120000002"));
        MainActivity shell = Shell.start(target);
        ComposeHost.drawEachStep(shell);
        Fragment[] detail = {null};
        int[] steps = {0};
        ComposeHost.await(() -> {
            AbstractListDetailFragment screen = Shell.shown(shell) instanceof AbstractListDetailFragment ? (AbstractListDetailFragment) Shell.shown(shell) : null;
            detail[0] = screen == null ? null : screen.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            return kind.isInstance(detail[0]) && ++steps[0] > 10;
        });
        assertTrue("shown: " + detail[0], kind.isInstance(detail[0]));
        assertTrue("the pane is open on it", ((AbstractListDetailFragment) Shell.shown(shell)).getSlidingPaneLayout().isOpen());
        return detail[0];
    }

    @Test
    public void newTokenIsSubscribedOnTheServer() throws Exception {
        OtpLogin.signIn(server, "09120000001");
        service.onNewToken("token-1");
        await(() -> server.subscriptions("09120000001").contains("token-1"));
    }
}
