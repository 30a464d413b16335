package com.jaltetec.didgah.customerportal.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;

import app.list.MessagesViewModelFactory;
import app.main.SatisfactionViewModel;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import com.google.android.material.tabs.TabLayout;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;
import app.ticket4.ImageItemModel;
import app.login.TicketsViewModelFactory;
import app.ticket.reply.ListViewModel;
import app.ticket.reply.SendStatus;
import app.ticket.reply.TicketReplyItemUiState;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ListItem;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;

/**
 * J10: the ticket detail of a server ticket shows its tabs (main information, replies) and, on
 * the first, the ticket's main information as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {
    private PortalServer server;

    @Before
    public void signIn() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
        OtpLogin.signIn(server, "09120000001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            if (view.isShown()) out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailShowsTheServersTicket() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ViewModelProvider(activity, new MessagesViewModelFactory(activity.getApplication())).get(SatisfactionViewModel.class);
        TicketDetailFragment fragment = new TicketDetailFragment();
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketId", server.ticketId("Cannot sign in"))));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.ticket_main_information), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(activity.getString(R.string.ticket_replies), String.valueOf(tabs.getTabAt(1).getText()));

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Cannot sign in"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shown.clear();
            texts(fragment.requireView(), shown);
        }
        assertTrue("shown: " + shown, shown.contains("Cannot sign in"));
        assertTrue("shown: " + shown, shown.contains("T-1000"));
        assertTrue("shown: " + shown, shown.contains("The page stays blank"));
        assertTrue("shown: " + shown, shown.contains("Account User"));
        assertTrue("shown: " + shown, shown.contains("Portal"));
        // The ticket is solved and not rated: the shell offers its survey.
        SatisfactionViewModel shell = new ViewModelProvider(activity).get(SatisfactionViewModel.class);
        assertEquals("Cannot sign in", shell.satisfactionState.getValue().getTitle());
    }

    /** Picking a ticket in the list opens its detail in the list's detail pane. */
    @Test
    public void pickingATicketOpensItsDetail() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ViewModelProvider(activity, new MessagesViewModelFactory(activity.getApplication())).get(SatisfactionViewModel.class);
        TicketsFragment list = new TicketsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        new ViewModelProvider(list).get(ImageItemModel.class).selectTicket(server.ticketId("Cannot sign in"));
        List<String> shown = new ArrayList<>();
        Fragment detail = null;
        for (int i = 0; i < 100 && !shown.contains("The page stays blank"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            detail = list.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            shown.clear();
            if (detail != null && detail.getView() != null) texts(detail.requireView(), shown);
        }
        assertTrue("detail: " + detail, detail instanceof TicketDetailFragment);
        assertTrue("shown: " + shown, shown.contains("T-1000"));
        assertTrue("shown: " + shown, shown.contains("The page stays blank"));
    }

    private static List<String> replyTexts(AsyncPagingDataDiffer<ListItem> differ) {
        List<String> out = new ArrayList<>();
        for (ListItem item : differ.snapshot().getItems()) {
            out.add(((TicketReplyItemUiState) ((ItemData) item).data).text);
        }
        return out;
    }

    /** The reply list pages in the server's replies; a sent reply goes to the server and comes back in the list. */
    @Test
    public void repliesListTheServersRepliesAndSendingAddsOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String ticketId = server.ticketId("Cannot sign in");
        ListViewModel replies = new ViewModelProvider(activity, new TicketsViewModelFactory(activity, ticketId, "T-1000")).get(ListViewModel.class);
        AsyncPagingDataDiffer<ListItem> differ = new AsyncPagingDataDiffer<>(new DiffUtil.ItemCallback<ListItem>() {
            @Override public boolean areItemsTheSame(ListItem a, ListItem b) { return a.equals(b); }
            @Override public boolean areContentsTheSame(ListItem a, ListItem b) { return a.equals(b); }
        }, new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { }
            @Override public void onRemoved(int position, int count) { }
            @Override public void onMoved(int fromPosition, int toPosition) { }
            @Override public void onChanged(int position, int count, Object payload) { }
        });
        FlowKt.launchIn(FlowKt.onEach(replies.items, (page, cont) -> {
            differ.submitData(activity.getLifecycle(), page);
            return Unit.INSTANCE;
        }), LifecycleOwnerKt.getLifecycleScope(activity));

        replies.sendReply("The driver is installed");
        assertEquals(SendStatus.SENDING, replies.pendingReply.getValue().status);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("The driver is installed"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            texts = replyTexts(differ);
        }
        assertEquals(List.of("The driver is installed"), texts);
        assertEquals(null, replies.pendingReply.getValue());
        TicketReplyItemUiState row = (TicketReplyItemUiState) ((ItemData) differ.snapshot().getItems().get(0)).data;
        assertEquals("Account User", row.senderName);
    }

    /**
     * The replies tab of a server ticket lists the server's replies and marks the ticket's comment
     * notification read; a reply typed there and sent goes to the server and comes back in the list.
     */
    @Test
    public void repliesTabListsTheServersRepliesAndSendsOne() throws Exception {
        String ticketId = server.ticketId("Cannot sign in");
        AppCompatActivity seeder = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListViewModel seed = new ViewModelProvider(seeder, new TicketsViewModelFactory(seeder, ticketId, "T-1000")).get(ListViewModel.class);
        seed.sendReply("Try another browser");
        for (int i = 0; i < 100 && seed.pendingReply.getValue() != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(null, seed.pendingReply.getValue());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ViewModelProvider(activity, new MessagesViewModelFactory(activity.getApplication())).get(SatisfactionViewModel.class);
        TicketDetailFragment fragment = new TicketDetailFragment();
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketId", ticketId)));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> info = new ArrayList<>();
        for (int i = 0; i < 100 && !info.contains("The page stays blank"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            info.clear();
            texts(fragment.requireView(), info);
        }
        assertTrue("shown: " + info, info.contains("The page stays blank"));
        // The main information alone leaves the new-comment notification unread.
        assertTrue(!server.readNotifications("09120000001").contains(1));
        ((androidx.viewpager2.widget.ViewPager2) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(1, false);

        List<String> shown = new ArrayList<>();
        Fragment replies = null;
        for (int i = 0; i < 100 && !shown.contains("Try another browser"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            replies = fragment.getChildFragmentManager().findFragmentByTag("f1");
            shown.clear();
            if (replies != null && replies.getView() != null) texts(replies.requireView(), shown);
        }
        assertTrue("replies: " + replies, replies instanceof app.ticket.reply.TicketReplyFragment);
        assertTrue("shown: " + shown, shown.contains("Try another browser"));
        assertTrue("shown: " + shown, shown.contains("Account User"));
        // Opening the replies marks the ticket's new-comment notification read on the server.
        for (int i = 0; i < 100 && !server.readNotifications("09120000001").contains(1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("read: " + server.readNotifications("09120000001"), server.readNotifications("09120000001").contains(1));

        View screen = replies.requireView();
        EditText input = screen.findViewById(R.id.edit_text_reply);
        input.setText("The driver is installed");
        screen.findViewById(R.id.button_send).performClick();
        for (int i = 0; i < 100 && !shown.contains("The driver is installed"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shown.clear();
            texts(screen, shown);
        }
        assertTrue("shown: " + shown, shown.contains("The driver is installed"));
        assertTrue("shown: " + shown, shown.contains("Try another browser"));
        assertEquals("", String.valueOf(input.getText()));
    }
}
