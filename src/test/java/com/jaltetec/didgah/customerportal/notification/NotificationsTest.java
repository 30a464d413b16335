package com.jaltetec.didgah.customerportal.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.ui.ComposeHost.await;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import android.webkit.WebView;

import app.list.MessageItemUiState;
import app.notifications.NotificationItemUiState;
import app.network.OtpLogin;
import app.ui.ComposeHost;
import app.ui.Shell;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ListItem;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;
import com.jaltetec.didgah.customerportal.CustomerPortalApplication;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;
import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;

/**
 * The notifications list shows the server's notifications; opening one routes to its target and marks it read.
 * Opening a message of the messages list shows its detail and marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static final String MOBILE = "09120000001";
    @Rule
    public final StubServer stub = new StubServer(MOBILE);
    private final PortalServer server = stub.server;

    /**
     * For the launch test: the detail pane gets a plain fragment in place of the screens it routes to (poll, ticket,
     * survey; its ticket t1 is on no server), so only the routing is checked there.
     */
    static final class DetailPlaceholders extends FragmentFactory {
        @Override
        public Fragment instantiate(ClassLoader classLoader, String className) {
            if (className.endsWith(".PollFragment") || className.endsWith(".TicketDetailFragment")
                    || className.endsWith(".SatisfactionSurveyFragment")) {
                return new Fragment();
            }
            return super.instantiate(classLoader, className);
        }
    }

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    /** An activity whose content view composes (a survey in the detail pane) under the test's recomposer. */
    private AppCompatActivity composingActivity() {
        AppCompatActivity activity = ComposeHost.activity();
        ComposeHost.drawEachStep(activity);
        return activity;
    }

    /** Clicks the merged node of this compose screen with [label] and a click action; false when there is none. */
    private static boolean click(View composeScreen, String label) {
        return click(composeScreen, label::equals);
    }

    /** Clicks the first merged node of this compose screen whose text passes [label]; false when there is none. */
    private static boolean click(View composeScreen, java.util.function.Predicate<String> label) {
        androidx.compose.ui.semantics.SemanticsNode node = ComposeHost.clickable(ComposeHost.nodes(composeScreen), label, 0);
        if (node != null) {
            ComposeHost.click(node);
        }
        return node != null;
    }

    /** The position of the notification with [description] in [list], or -1. */
    public static int rowOf(SwipeToRefreshCustomRecyclerView list, String description) {
        List<ListItem> items = list.getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item instanceof ItemData && ((ItemData) item).data instanceof NotificationItemUiState
                    && description.equals(((NotificationItemUiState) ((ItemData) item).data).description)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts the signed-in shell as the account user and picks [item] in its drawer; returns the screen it shows. The
     * shell first prompts the survey of the user's solved, unrated ticket: the item is picked once that is shown.
     */
    private Fragment openFromShell(int item) throws InterruptedException {
        MainActivity shell = Shell.launch(server, MOBILE);
        Shell.settle(shell);
        return Shell.open(shell, item);
    }

    @Test
    public void listsTheServersNotificationsAndOpeningOneMarksItRead() throws Exception {
        NotificationsFragment fragment = (NotificationsFragment) openFromShell(R.id.issuerAccessFragment);
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        SwipeToRefreshCustomRecyclerView list = fragment.binding.swipeToRefreshCustomRecyclerView;
        assertTrue(((CustomerPortalApplication) activity.getApplication()).notificationsScreenVisible);

        ComposeHost.drawEachStep(activity);
        List<String> shown = new ArrayList<>();
        await(() -> {
            shown.clear();
            texts(list, shown);
            return shown.contains("A new poll") && shown.contains("A new letter") && shown.contains("New reply on your ticket");
        });
        assertTrue("listed: " + shown, shown.contains("New reply on your ticket"));
        assertTrue("listed: " + shown, shown.contains("A new letter"));
        assertTrue("listed: " + shown, shown.contains("A new poll"));
        // Opened with no notification in its arguments, the screen shows the list: its detail pane is closed.
        assertFalse(fragment.getSlidingPaneLayout().isOpen());
        // The list opens with the date line of its first notification's day.
        assertTrue(list.getItems().get(0) instanceof com.example.customrecyclerview.SeparatorItem);
        assertTrue("listed: " + shown, shown.contains(activity.getString(com.jaltetec.didgah.customerportal.R.string.release_date_today)));
        assertTrue(server.readNotifications(MOBILE).isEmpty());

        int row = rowOf(list, "A new poll");
        NotificationItemUiState poll = (NotificationItemUiState) list.getItemAt(row);
        assertEquals(Boolean.TRUE, poll.isNew);
        RecyclerView.ViewHolder holder = list.getCustomRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " on screen", holder);
        // The notification counts the server sends back reach the notifications repository.
        List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        kotlinx.coroutines.Job watch = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(fragment.getListViewModel().repository.getEvents(),
                (counts, cont) -> { sent.add(counts.all + "/" + counts.newCount); return kotlin.Unit.INSTANCE; }),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        holder.itemView.performClick();

        // The poll notification (id 3 on the server) is marked read there, and only it: 3 in all, 2 new.
        await(() -> server.readNotifications(MOBILE).contains(3) && Boolean.FALSE.equals(poll.isNew) && sent.contains("3/2"));
        watch.cancel(null);
        Set<Integer> read = server.readNotifications(MOBILE);
        assertEquals(Set.of(3), read);
        assertTrue("counts: " + sent, sent.contains("3/2"));
        assertFalse(poll.isNew);
        assertTrue(poll.selected);

        // The detail pane shows the poll destination with the notification's poll id.
        NavController details = fragment.getDetailPaneNavHostFragment().getNavController();
        NavBackStackEntry entry = details.getCurrentBackStackEntry();
        assertNotNull(entry);
        assertEquals(R.id.pollFragment, entry.getDestination().getId());
        assertEquals("2", entry.getArguments().getString("pollId"));
        assertNotNull("the pane shows the poll screen", shownDetail(fragment, com.jaltetec.didgah.customerportal.poll.PollFragment.class));

        // The three fit on page 1: the source's page 2 asks for page 2 and gets none.
        assertTrue(Screens.page(new app.notifications2.NotificationPagingSource(new app.message.AuthInterceptor(app.network.ApiServiceHolder.get(), 1),
                app.network.ApiServiceHolder.get(), new notifications.NotificationsRequest(1)), 2).isEmpty());
    }

    @Test
    public void aRefusedListShowsTheServersReason() throws Exception {
        app.network.ApiServiceHolder.setAuthToken("expired");
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(new Bundle());
        Screens.showInShell(fragment);
        View error = fragment.binding.swipeToRefreshCustomRecyclerView.findViewById(R.id.custom_recycler_view__error_view);
        TextView reason = error.findViewById(R.id.custom_recycler_view_default_error_layout__text_view_error);
        await(() -> error.getVisibility() == View.VISIBLE && reason.getText().length() > 0);
        assertEquals("Your session has expired; please sign in again", reason.getText().toString());
    }

    /** Clicks the row with this description and waits until the server has its notification marked read. */
    private void open(SwipeToRefreshCustomRecyclerView list, String description, int id) throws InterruptedException {
        int row = rowOf(list, description);
        assertTrue(description + " is listed", row != -1);
        NotificationItemUiState item = (NotificationItemUiState) list.getItemAt(row);
        assertEquals(Boolean.TRUE, item.isNew);
        RecyclerView.ViewHolder holder = list.getCustomRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " on screen", holder);
        holder.itemView.performClick();
        await(() -> server.readNotifications(MOBILE).contains(id) && Boolean.FALSE.equals(item.isNew));
        assertTrue("read: " + server.readNotifications(MOBILE), server.readNotifications(MOBILE).contains(id));
        assertFalse(item.isNew);
    }

    /** The fragment the detail pane shows once it is of this class (or null after 10 s). */
    public static Fragment shownDetail(NotificationsFragment fragment, Class<?> kind) throws InterruptedException {
        Fragment[] shown = {null};
        await(() -> {
            shown[0] = fragment.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            return kind.isInstance(shown[0]);
        });
        return shown[0];
    }

    @Test
    public void openingATicketAndASurveyNotificationShowsTheirScreensAndMarksThemRead() throws Exception {
        // The server solves the account user's ticket: a ticket-solved notification (id 4) joins the seeded three.
        int solved = server.ticketSolved("Cannot sign in");
        assertEquals(4, solved);
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(new Bundle());
        Screens.show(fragment);
        SwipeToRefreshCustomRecyclerView list = fragment.binding.swipeToRefreshCustomRecyclerView;
        String solvedText = "Your ticket was solved";
        await(() -> rowOf(list, "New reply on your ticket") != -1 && rowOf(list, solvedText) != -1);
        String ticketId = ((NotificationItemUiState) list.getItemAt(rowOf(list, "New reply on your ticket"))).targetGuid;
        assertEquals(server.ticketId("Cannot sign in"), ticketId);
        assertTrue(server.readNotifications(MOBILE).isEmpty());
        NavController details = fragment.getDetailPaneNavHostFragment().getNavController();

        // The new-comment notification (id 1) opens the ticket's detail on its replies tab.
        open(list, "New reply on your ticket", 1);
        Fragment ticket = shownDetail(fragment, TicketDetailFragment.class);
        assertTrue("shown: " + ticket, ticket instanceof TicketDetailFragment);
        assertEquals(R.id.dashboardTicketFragment, details.getCurrentDestination().getId());
        assertEquals(ticketId, details.getCurrentBackStackEntry().getArguments().getString("ticketId"));
        assertTrue(details.getCurrentBackStackEntry().getArguments().getBoolean("showReplyTab"));

        // The ticket-solved notification (id 4, same ticket) opens the satisfaction survey for that ticket.
        open(list, solvedText, 4);
        Fragment survey = shownDetail(fragment, SatisfactionSurveyFragment.class);
        assertTrue("shown: " + survey, survey instanceof SatisfactionSurveyFragment);
        assertEquals(R.id.notificationSurveyFragment, details.getCurrentDestination().getId());
        assertEquals(ticketId, details.getCurrentBackStackEntry().getArguments().getString("ticketId"));
        assertEquals(ticketId, survey.requireArguments().getString("ticketId"));

        // Each click marked only its own notification read.
        assertEquals(Set.of(1, 4), server.readNotifications(MOBILE));

        // A ticket created by subcategory opens on its replies tab too.
        fragment.openNotification(notifications.NotificationType.CREATE_NEW_TICKET_BY_SUBCATEGORY, ticketId);
        assertTrue(details.getCurrentBackStackEntry().getArguments().getBoolean("showReplyTab"));
    }

    /**
     * A notification marked read outside its row (the ticket's replies opened in the detail pane, as a push for the
     * reply opens them) shows read in the list: the list follows the read ids on the shared view model, no reload.
     */
    @Test
    public void aNotificationReadByItsTargetShowsReadInTheList() throws Exception {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(new Bundle());
        Screens.show(fragment);
        SwipeToRefreshCustomRecyclerView list = fragment.binding.swipeToRefreshCustomRecyclerView;
        String reply = "New reply on your ticket";
        await(() -> rowOf(list, reply) != -1);
        NotificationItemUiState item = (NotificationItemUiState) list.getItemAt(rowOf(list, reply));
        assertEquals(Boolean.TRUE, item.isNew);
        TextView unread = ((app.notifications.NotificationViewHolder) list.getCustomRecyclerView().getRecyclerView()
                .findViewHolderForAdapterPosition(rowOf(list, reply))).binding.subtitleText;
        assertTrue("drawn as new", unread.getTypeface() != null && unread.getTypeface().getStyle() == android.graphics.Typeface.BOLD);

        fragment.openNotification(notifications.NotificationType.NEW_COMMENT, item.targetGuid);
        // The replies screen marks the ticket's comment notification (id 1) read on the server; the row follows.
        await(() -> server.readNotifications(MOBILE).contains(1) && Boolean.FALSE.equals(item.isNew));
        assertTrue("read: " + server.readNotifications(MOBILE), server.readNotifications(MOBILE).contains(1));
        int row = rowOf(list, reply);
        assertTrue("the row is still the one listed before", list.getItemAt(row) == item);
        assertEquals(Boolean.FALSE, item.isNew);
        RecyclerView.ViewHolder holder = list.getCustomRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(row);
        TextView text = ((app.notifications.NotificationViewHolder) holder).binding.subtitleText;
        assertFalse("drawn as read", text.getTypeface() != null && text.getTypeface().getStyle() == android.graphics.Typeface.BOLD);
    }

    /** Once the survey a ticket-solved notification opened is sent, the detail pane closes onto the list. */
    @Test
    public void sendingTheSurveyOfANotificationClosesTheDetailPane() throws Exception {
        server.ticketSolved("Cannot sign in");
        AppCompatActivity activity = composingActivity();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(new Bundle());
        Screens.show(activity, fragment);
        SwipeToRefreshCustomRecyclerView list = fragment.binding.swipeToRefreshCustomRecyclerView;
        String solvedText = "Your ticket was solved";
        await(() -> rowOf(list, solvedText) != -1);
        open(list, solvedText, 4);
        Fragment survey = shownDetail(fragment, SatisfactionSurveyFragment.class);
        assertTrue("shown: " + survey, survey instanceof SatisfactionSurveyFragment);
        await(() -> fragment.getSlidingPaneLayout().isOpen());
        assertTrue("the pane shows the survey", fragment.getSlidingPaneLayout().isOpen());

        await(() -> click(survey.requireView(), "Poor"));
        await(() -> click(survey.requireView(), "Not solved"));
        String send = activity.getString(R.string.survey_send);
        await(() -> click(survey.requireView(), send));
        // Sent: the survey leaves the pane and the pane closes onto the list.
        await(() -> !fragment.getSlidingPaneLayout().isOpen());
        assertEquals(R.id.notificationEmptyFragment, fragment.getDetailPaneNavHostFragment().getNavController().getCurrentDestination().getId());
        assertTrue("single pane here", fragment.getSlidingPaneLayout().isSlideable());
        assertFalse("the list shows again", fragment.getSlidingPaneLayout().isOpen());
    }

    @Test
    public void openingAMessageShowsItsDetailAndMarksItRead() throws Exception {
        MessagesFragment fragment = (MessagesFragment) openFromShell(R.id.qrCodeFragment);
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        SwipeToRefreshCustomRecyclerView list = fragment.binding.swipeToRefreshCustomRecyclerView;
        ComposeHost.drawEachStep(activity);
        int[] row = {-1};
        await(() -> {
            List<ListItem> items = list.getItems();
            for (int i = 0; items != null && i < items.size(); i++) {
                if (items.get(i) instanceof ItemData && ((ItemData) items.get(i)).data instanceof MessageItemUiState
                        && "Welcome".equals(((MessageItemUiState) ((ItemData) items.get(i)).data).title)) {
                    row[0] = i;
                }
            }
            return row[0] != -1;
        });
        assertTrue("the message is listed", row[0] != -1);
        // Opened with no message in its arguments, the screen shows the list: its detail pane is closed.
        assertFalse(fragment.getSlidingPaneLayout().isOpen());
        assertFalse(server.readMessages(MOBILE).contains(1));
        assertTrue(((CustomerPortalApplication) activity.getApplication()).messagesScreenVisible);
        TextView unreadTitle = ((app.list.MessageItemViewHolder) list.getCustomRecyclerView().getRecyclerView()
                .findViewHolderForAdapterPosition(row[0])).binding.subtitleText;
        assertEquals("drawn as new", android.graphics.Typeface.BOLD, unreadTitle.getTypeface().getStyle());
        list.getCustomRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(row[0]).itemView.performClick();

        // The detail pane opens the message's detail, which loads it from the server (after a 500 ms pause).
        MessageDetailFragment[] detail = {null};
        String[] shownHtml = {null};
        await(() -> {
            Fragment shown = fragment.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            detail[0] = shown instanceof MessageDetailFragment ? (MessageDetailFragment) shown : null;
            if (detail[0] == null || detail[0].binding == null) return false;
            WebView page = detail[0].binding.webView;
            shownHtml[0] = shadowOf(page).getLastLoadDataWithBaseURL() == null ? null : shadowOf(page).getLastLoadDataWithBaseURL().data;
            return shownHtml[0] != null;
        });
        assertNotNull("the detail pane shows the message detail", detail[0]);
        assertEquals(R.id.messageFragment, fragment.getDetailPaneNavHostFragment().getNavController().getCurrentDestination().getId());
        assertEquals(1, detail[0].getMessageViewModel().messageId);
        assertNotNull("the message's text is shown", shownHtml[0]);
        assertTrue(shownHtml[0], shownHtml[0].contains("Start here."));
        assertEquals("Welcome", detail[0].getMessageViewModel().uiState.getValue().title);
        // Reading the detail marked the message read on the server.
        assertTrue(server.readMessages(MOBILE).contains(1));
        // The list reloads: its row shows the message read.
        java.util.function.Supplier<MessageItemUiState> welcome = () -> {
            for (ListItem item : list.getItems()) {
                if (item instanceof ItemData && ((ItemData) item).data instanceof MessageItemUiState
                        && "Welcome".equals(((MessageItemUiState) ((ItemData) item).data).title)) return (MessageItemUiState) ((ItemData) item).data;
            }
            return null;
        };
        await(() -> welcome.get() != null && !welcome.get().isNew);
        assertFalse("the row shows the message read", welcome.get().isNew);
    }

    @Test
    public void launchedForAPollNotificationItOpensThePoll() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().setFragmentFactory(new DetailPlaceholders());
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        args.putSerializable("notificationType", Type.NOTIFICATION_POLL);
        args.putString("targetGuid", "2");
        fragment.setArguments(args);
        Screens.show(activity, fragment);
        NavController details = fragment.getDetailPaneNavHostFragment().getNavController();
        await(() -> details.getCurrentDestination() != null && details.getCurrentDestination().getId() == R.id.pollFragment);
        assertEquals(R.id.pollFragment, details.getCurrentDestination().getId());
        assertEquals("2", details.getCurrentBackStackEntry().getArguments().getString("pollId"));

        // A sub-ticket's solved notification opens the survey of its ticket too.
        fragment.openNotification(notifications.NotificationType.SUB_TICKED_SOLVED, "t1");
        await(() -> details.getCurrentDestination().getId() == R.id.notificationSurveyFragment);
        assertEquals(R.id.notificationSurveyFragment, details.getCurrentDestination().getId());
        assertEquals("t1", details.getCurrentBackStackEntry().getArguments().getString("ticketId"));
    }

    @Test
    public void launchedForAMessageItOpensItsDetail() throws Exception {
        // The message's push is in the tray; its detail clears it.
        com.jaltetec.didgah.customerportal.sync.CustomerPortalFirebaseMessagingService push =
                Robolectric.setupService(com.jaltetec.didgah.customerportal.sync.CustomerPortalFirebaseMessagingService.class);
        push.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("message", "{\"Id\":2,\"Title\":\"Tell us what you think\"}").build());
        android.app.NotificationManager tray = (android.app.NotificationManager) push.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(tray).size() == 1);
        assertEquals(1, shadowOf(tray).size());
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        args.putInt("messageId", 2);
        fragment.setArguments(args);
        Screens.show(fragment);
        MessageDetailFragment[] detail = {null};
        await(() -> {
            Fragment shown = fragment.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            detail[0] = shown instanceof MessageDetailFragment ? (MessageDetailFragment) shown : null;
            return detail[0] != null && !detail[0].getMessageViewModel().uiState.getValue().loading;
        });
        assertNotNull("the detail pane shows the message detail", detail[0]);
        assertEquals(2, detail[0].getMessageViewModel().messageId);
        // Message 2 carries the poll's form: its two fields, the required rating one flagged while unanswered.
        app.state.FormUiState form = detail[0].getMessageViewModel().uiState.getValue().formUiState;
        assertNotNull(form);
        assertEquals("Send", form.submitText);
        assertEquals(2, form.fieldsState.size());
        assertNotNull(form.fieldsState.get(0).label.getValue());
        assertTrue(server.readMessages(MOBILE).contains(2));
        await(() -> shadowOf(tray).size() == 0);
        assertEquals("the push is cleared", 0, shadowOf(tray).size());
    }
}
