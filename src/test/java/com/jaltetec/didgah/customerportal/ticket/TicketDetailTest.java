package com.jaltetec.didgah.customerportal.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;

import app.main.SatisfactionViewModel;
import com.google.android.material.tabs.TabLayout;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;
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
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.ComposeHost;
import app.ui.Screens;
import app.ui.Shell;
import app.network.OtpLogin;
import com.jaltetec.didgah.customerportal.MainActivity;

/**
 * The ticket detail of a server ticket shows its tabs (main information, replies) and, on
 * the first, the ticket's main information as the server holds it; a ticket tapped in the shell's
 * ticket list opens it in the list's detail pane. Its replies tab is tested too.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;
    private MainActivity shell;

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    /**
     * Starts the account user's shell, lets its start prompt (a solved ticket's survey) pass, opens
     * the ticket list from the drawer and taps the row of the ticket with this title.
     */
    private TicketsFragment tapInShellList(String title) throws Exception {
        shell = Shell.launch(server, "09120000001");
        Shell.settle(shell);
        TicketsFragment list = (TicketsFragment) Shell.open(shell, R.id.ticketListFragment);
        ViewGroup rows = list.requireView().findViewById(R.id.custom_recycler_view__recycler_view);
        View[] row = new View[1];
        waitUntil("listed: " + title, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Screens.texts(rows.getChildAt(i), new ArrayList<>()).contains(title)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        return list;
    }

    /** Waits until the list's detail pane shows the tapped ticket's description; [shown] gets its texts. Returns the pane's screen. */
    private static Fragment detailShown(TicketsFragment list, List<String> shown) throws InterruptedException {
        Fragment[] detail = {null};
        Screens.idleUntil(100, 100, () -> {
            detail[0] = list.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            shown.clear();
            if (detail[0] instanceof TicketDetailFragment && detail[0].getView() != null) texts(detail[0].requireView(), shown);
            return shown.contains("The page stays blank");
        });
        return detail[0];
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
        server.ageTicket("Cannot sign in", 40);
        TicketDetailFragment fragment = new TicketDetailFragment();
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketId", server.ticketId("Cannot sign in"))));
        AppCompatActivity activity = Screens.showInShell(fragment);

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
        // Each value follows its label.
        assertEquals("shown: " + shown, shown.indexOf(activity.getString(R.string.ticket_info_number)) + 1, shown.indexOf("T-1000"));
        assertTrue("shown: " + shown, shown.contains("The page stays blank"));
        assertTrue("shown: " + shown, shown.contains("Account User"));
        assertTrue("shown: " + shown, shown.contains("Portal"));
        // Created and last changed the same day, 40 days ago: both rows show it alike (Jalali).
        assertEquals("shown: " + shown, shown.get(shown.indexOf(activity.getString(R.string.ticket_info_modified)) + 1),
                shown.get(shown.indexOf(activity.getString(R.string.ticket_info_date)) + 1));
        // Its status and its status reason.
        assertEquals("shown: " + shown, 2, java.util.Collections.frequency(shown, "Solved"));
        // The ticket is solved: the shell's menu offers its survey, which does not open by itself.
        SatisfactionViewModel shell = new ViewModelProvider(activity).get(SatisfactionViewModel.class);
        assertEquals("Cannot sign in", ((app.main.TicketDetailMenu) shell.getSurveyResult().getValue()).ticketSatisfaction.getTitle());
        assertEquals(null, shell.satisfactionState.getValue());

        // The main information's button opens the same survey on the ticket's navigation.
        androidx.navigation.NavController nav = new app.ui.RecordingNav(activity, R.navigation.issuer_access_navigation).controller;
        androidx.navigation.Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav);
        ticket.satisfaction2.SatisfactionFragment main = (ticket.satisfaction2.SatisfactionFragment) fragment.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals(activity.getString(R.string.satisfaction_submit), main.binding.actionButton.getText().toString());
        main.binding.actionButton.performClick();
        assertEquals(R.id.destination_contact_us, nav.getCurrentDestination().getId());
        assertEquals(server.ticketId("Cannot sign in"), nav.getCurrentBackStackEntry().getArguments().getString("ticketId"));
    }

    /** A ticket tapped in the shell's ticket list (its drawer item) opens its detail in the list's detail pane. */
    @Test
    public void pickingATicketOpensItsDetail() throws Exception {
        TicketsFragment list = tapInShellList("Cannot sign in");
        List<String> shown = new ArrayList<>();
        Fragment detail = detailShown(list, shown);
        assertTrue("detail: " + detail, detail instanceof TicketDetailFragment);
        assertTrue("shown: " + shown, shown.contains("T-1000"));
        assertTrue("shown: " + shown, shown.contains("The page stays blank"));

        // The solved ticket's survey item (the shell's lower bar) opens its survey in the pane.
        waitUntil("survey item", () -> shell.binding.navigationToolbar.getMenu().findItem(R.id.ticket_detail_menu_person_sign) != null);
        shell.binding.navigationToolbar.getMenu().performIdentifierAction(R.id.ticket_detail_menu_person_sign, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ticketSurveyFragment, list.getDetailPaneNavHostFragment().getNavController().getCurrentDestination().getId());

        // Sent, the survey closes onto the ticket, which shows as rated (its replies tab was never opened).
        Fragment surveyScreen = list.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel survey = (app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel)
                ((com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment) surveyScreen).surveyViewModel.getValue();
        Screens.sendRating(survey, 4f);
        String rated = list.getString(R.string.satisfaction_view);
        waitUntil("rated", () -> {
            Fragment shownDetail = list.getDetailPaneNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            Fragment main = shownDetail == null || !shownDetail.isAdded() ? null : shownDetail.getChildFragmentManager().findFragmentByTag("f0");
            return main instanceof ticket.satisfaction2.SatisfactionFragment && main.getView() != null
                    && rated.equals(String.valueOf(((ticket.satisfaction2.SatisfactionFragment) main).binding.actionButton.getText()));
        });
    }

    private static List<String> replyTexts(AsyncPagingDataDiffer<ListItem> differ) {
        List<String> out = new ArrayList<>();
        for (ListItem item : differ.snapshot().getItems()) {
            out.add(((TicketReplyItemUiState) ((ItemData) item).data).text);
        }
        return out;
    }

    /** The reply list pages in the server's replies; a reply being sent shows as sending first. */
    @Test
    public void repliesPageInTheServersRepliesAndASentOneShowsAsSendingFirst() throws Exception {
        for (int i = 1; i <= 25; i++) server.supportReply("Cannot sign in", "Note " + i);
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

        // The server's first page of 20 replies, then the other 5: reading the last row asks for the next page.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.size() < 25; i++) {
            if (differ.getItemCount() > 0) differ.getItem(differ.getItemCount() - 1);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            texts = replyTexts(differ);
        }
        assertEquals(25, texts.size());

        // The pending row's states, seen as they are set (the reply may be sent before sendReply returns).
        List<SendStatus> states = new ArrayList<>();
        kotlinx.coroutines.Job watch = FlowKt.launchIn(FlowKt.onEach(replies.pendingReply, (row, cont) -> {
            states.add(row == null ? null : row.status);
            return Unit.INSTANCE;
        }), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        replies.sendReply("The driver is installed");
        watch.cancel(null);
        assertEquals(SendStatus.SENDING, states.get(1));
        // (That it reaches the server and comes back listed: repliesTabListsTheServersRepliesAndSendsOne.)
        Screens.idleUntil(100, 100, () -> replies.pendingReply.getValue() == null);
    }

    /**
     * The replies tab of a ticket tapped in the shell's ticket list lists the server's replies and
     * marks the ticket's comment notification read; a reply typed there and sent goes to the server
     * and comes back in the list.
     */
    @Test
    public void repliesTabListsTheServersRepliesAndSendsOne() throws Exception {
        seedReply(server.ticketId("Cannot sign in"), "Try another browser");
        TicketsFragment list = tapInShellList("Cannot sign in");
        List<String> info = new ArrayList<>();
        TicketDetailFragment fragment = (TicketDetailFragment) detailShown(list, info);
        assertTrue("shown: " + info, info.contains("The page stays blank"));
        assertTrue("shown: " + info, info.contains("In progress"));
        // The main information alone leaves the new-comment notification unread.
        assertTrue(!server.readNotifications("09120000001").contains(1));
        android.app.NotificationManager tray = fragment.requireContext().getSystemService(android.app.NotificationManager.class);
        tray.notify("notification", 1, new androidx.core.app.NotificationCompat.Builder(fragment.requireContext(), "didgah")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        // Another ticket's notification, still unread.
        tray.notify("notification", 50, new androidx.core.app.NotificationCompat.Builder(fragment.requireContext(), "didgah")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        ((TabLayout) fragment.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();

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
        Screens.idleUntil(100, 100, () -> server.readNotifications("09120000001").contains(1));
        assertTrue("read: " + server.readNotifications("09120000001"), server.readNotifications("09120000001").contains(1));
        // ... and takes it, and only it, from the tray.
        Screens.idleUntil(100, 100, () -> tray.getActiveNotifications().length == 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, tray.getActiveNotifications().length);
        assertEquals(50, tray.getActiveNotifications()[0].getId());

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

    private static void waitUntil(String what, BooleanSupplier done) throws Exception {
        Screens.idleUntil(200, 100, done);
        assertTrue(what, done.getAsBoolean());
    }

    /** The ticket is answered once (so it is active and the reply bar shows): a reply sent through its view model. */
    private void seedReply(String ticketId, String text) throws Exception {
        AppCompatActivity seeder = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListViewModel seed = new ViewModelProvider(seeder, new TicketsViewModelFactory(seeder, ticketId, "T-1000")).get(ListViewModel.class);
        seed.sendReply(text);
        waitUntil("seed reply sent", () -> seed.pendingReply.getValue() == null);
    }

    /** Taps the replies' attach button; returns the add-file sheet it opens. */
    private static app.files.CameraFileFragment openAddFileSheet(Fragment replies) {
        replies.requireView().findViewById(R.id.button_attach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (app.files.CameraFileFragment) replies.getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
    }

    /** The add-file sheet of the replies, restored with the page (its listeners gone), still opens a picker. */
    @Test
    public void aRestoredAddFileSheetStillPicksAFile() throws Exception {
        String ticketId = server.ticketId("Cannot sign in");
        seedReply(ticketId, "Try another browser");
        Fragment replies = openReplies(ticketId, "Try another browser");
        app.files.CameraFileFragment sheet = openAddFileSheet(replies);
        // What a restore leaves: the sheet without its chooser and action sheet; the page's view is made again.
        sheet.chooser = null;
        sheet.actionSheet = null;
        replies.getParentFragmentManager().beginTransaction().detach(replies).commitNow();
        replies.getParentFragmentManager().beginTransaction().attach(replies).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.r.measure(0, 0);
        sheet.binding.r.layout(0, 0, 1000, 1000);
        sheet.binding.r.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(replies.requireActivity()).getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("a picker is asked for", asked);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());
    }

    /** Opens the ticket's detail at its replies tab and waits until a reply with this text is shown. */
    private Fragment openReplies(String ticketId, String text) throws Exception {
        TicketDetailFragment fragment = new TicketDetailFragment();
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketId", ticketId)));
        Screens.showInShell(fragment);
        ((androidx.viewpager2.widget.ViewPager2) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Fragment[] replies = new Fragment[1];
        waitUntil("reply shown: " + text, () -> {
            replies[0] = fragment.getChildFragmentManager().findFragmentByTag("f1");
            return replies[0] != null && replies[0].getView() != null && replyRow(replies[0].requireView(), text) != null;
        });
        return replies[0];
    }

    /** The shown row of the reply with this text, or null. */
    private static View replyRow(View view, String text) {
        if (view.getId() == R.id.reply_text && view.isShown() && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = replyRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    private static int iconOf(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A support reply liked, then disliked, in the replies tab: each review reaches the server and the row's icons show it. */
    @Test
    public void likeThenDislikeAReplyUpdatesItsReview() throws Exception {
        server.supportReply("Cannot sign in", "Please clear the cache");
        Fragment replies = openReplies(server.ticketId("Cannot sign in"), "Please clear the cache");
        View row = replyRow(replies.requireView(), "Please clear the cache");
        ImageView like = row.findViewById(R.id.reply_like);
        ImageView dislike = row.findViewById(R.id.reply_dislike);
        assertEquals(R.drawable.ic_positive_outline, iconOf(like));

        like.performClick();
        waitUntil("liked", () -> Integer.valueOf(1).equals(server.replyReview("Cannot sign in", "Please clear the cache"))
                && iconOf(like) == R.drawable.ic_positive_filled);
        assertEquals(R.drawable.ic_negative_outline, iconOf(dislike));
        View again = replyRow(openReplies(server.ticketId("Cannot sign in"), "Please clear the cache").requireView(), "Please clear the cache");
        assertEquals(R.drawable.ic_positive_filled, iconOf(again.findViewById(R.id.reply_like)));

        dislike.performClick();
        waitUntil("disliked", () -> Integer.valueOf(2).equals(server.replyReview("Cannot sign in", "Please clear the cache"))
                && iconOf(dislike) == R.drawable.ic_negative_filled);
        assertEquals(R.drawable.ic_positive_outline, iconOf(like));
    }

    /** The options of the failed reply's row (tapping it), chosen by their label. */
    private static void chooseOption(Fragment replies, String text, String label) throws Exception {
        replyRow(replies.requireView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) labels.add(String.valueOf(options.getAdapter().getItem(i)));
        assertEquals(List.of(replies.getString(R.string.reply_option_copy_reply6), replies.getString(R.string.reply_option_resend_reply6),
                replies.getString(R.string.reply_option_delete_reply6)), labels);
        options.performItemClick(null, labels.indexOf(label), labels.indexOf(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A reply shows marked sending while it is sent; one that fails to send stays in the replies tab,
     * marked failed; its options copy its text, delete it, or (once the server takes replies again)
     * resend it, after which the server has it.
     */
    @Test
    public void aReplyThatFailsToSendCanBeCopiedDeletedAndResent() throws Exception {
        String ticketId = server.ticketId("Cannot sign in");
        seedReply(ticketId, "Try another browser");
        Fragment replies = openReplies(ticketId, "Try another browser");
        View screen = replies.requireView();
        ((EditText) screen.findViewById(R.id.edit_text_reply)).setText("   ");
        screen.findViewById(R.id.button_send).performClick();
        assertEquals(null, ((ListViewModel) ((app.ticket.reply.TicketReplyFragment) replies).getTicketViewModel()).pendingReply.getValue());
        server.setRepliesDown(true);
        // While the server holds the reply (it answers under its own lock), its row (one's own reply row) is marked
        // sending; refused, it is marked failed.
        synchronized (server) {
            ((EditText) screen.findViewById(R.id.edit_text_reply)).setText("Any news?");
            screen.findViewById(R.id.button_send).performClick();
            waitUntil("sending reply shown", () -> replyRow(screen, "Any news?") != null);
            assertTrue("marked sending", replyRow(screen, "Any news?").findViewById(R.id.reply_sending).isShown());
            assertFalse(replyRow(screen, "Any news?").findViewById(R.id.reply_failed).isShown());
        }
        waitUntil("failed reply shown", () -> replyRow(screen, "Any news?") != null && replyRow(screen, "Any news?").findViewById(R.id.reply_failed).isShown());
        assertFalse(replyRow(screen, "Any news?").findViewById(R.id.reply_sending).isShown());

        chooseOption(replies, "Any news?", replies.getString(R.string.reply_option_copy_reply6));
        ClipboardManager clipboard = replies.requireContext().getSystemService(ClipboardManager.class);
        assertEquals("Any news?", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        chooseOption(replies, "Any news?", replies.getString(R.string.reply_option_delete_reply6));
        waitUntil("failed reply deleted", () -> replyRow(screen, "Any news?") == null);

        ((EditText) screen.findViewById(R.id.edit_text_reply)).setText("Any news?");
        screen.findViewById(R.id.button_send).performClick();
        waitUntil("failed again", () -> replyRow(screen, "Any news?") != null && replyRow(screen, "Any news?").findViewById(R.id.reply_failed).isShown());
        server.setRepliesDown(false);
        chooseOption(replies, "Any news?", replies.getString(R.string.reply_option_resend_reply6));
        waitUntil("resent", () -> server.replyTexts("Cannot sign in").contains("Any news?"));
        waitUntil("resent reply shown", () -> replyRow(screen, "Any news?") != null);
        assertEquals(List.of("Try another browser", "Any news?"), server.replyTexts("Cannot sign in"));
    }

    /**
     * A support reply with a file shows the file in the replies tab, on the row binding of others'
     * replies (ReplyItemViewHolder); a tap on it downloads it from the server into the app's files
     * and opens it in a viewer; the reply can be liked, then disliked, from that row.
     */
    @Test
    public void aRepliesFileIsShownAndOpensOnceDownloaded() throws Exception {
        Screens.clearFileProviderRoots();
        byte[] log = "error at line 3".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        server.supportReply("Cannot sign in", "The log is attached", "log.txt", log);
        Fragment replies = openReplies(server.ticketId("Cannot sign in"), "The log is attached");
        View row = replyRow(replies.requireView(), "The log is attached");
        assertEquals("log.txt", String.valueOf(((TextView) row.findViewById(R.id.reply_file_name)).getText()));
        assertTrue(((androidx.recyclerview.widget.RecyclerView) row.getParent()).getChildViewHolder(row) instanceof app.ticket.reply.ReplyItemViewHolder);

        // Not downloaded yet, the file shows the plain file icon.
        assertEquals(R.drawable.ic_reply_file_other, iconOf(row.findViewById(R.id.reply_file)));
        row.findViewById(R.id.reply_file).performClick();
        android.app.Application app = replies.requireActivity().getApplication();
        waitUntil("a viewer is started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue("the viewer may read it", (viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(viewer.getData())) {
            assertArrayEquals(log, in.readAllBytes());
        }
        // Downloaded, the file shows its type's icon.
        waitUntil("typed", () -> iconOf(row.findViewById(R.id.reply_file)) == R.drawable.ic_file_type_txt);

        ImageView like = row.findViewById(R.id.reply_like);
        ImageView dislike = row.findViewById(R.id.reply_dislike);
        // The row's views don't lie on one another: the dislike button leaves the like button free.
        android.graphics.Rect likeBox = new android.graphics.Rect(), dislikeBox = new android.graphics.Rect();
        like.getHitRect(likeBox);
        dislike.getHitRect(dislikeBox);
        assertFalse("the dislike button covers the like button", android.graphics.Rect.intersects(likeBox, dislikeBox));
        like.performClick();
        waitUntil("liked", () -> Integer.valueOf(1).equals(server.replyReview("Cannot sign in", "The log is attached"))
                && iconOf(like) == R.drawable.ic_positive_filled);
        dislike.performClick();
        waitUntil("disliked", () -> Integer.valueOf(2).equals(server.replyReview("Cannot sign in", "The log is attached"))
                && iconOf(dislike) == R.drawable.ic_negative_filled && iconOf(like) == R.drawable.ic_positive_outline);
    }

    /**
     * A file picked through the replies tab's add-file button (its sheet, then the document picker)
     * goes as a reply: it uploads, the reply reaches the server with it, and the list shows it.
     */
    @Test
    public void aPickedFileIsSentAsAReply() throws Exception {
        Screens.clearFileProviderRoots();
        String ticketId = server.ticketId("Cannot sign in");
        seedReply(ticketId, "Try another browser");
        Fragment replies = openReplies(ticketId, "Try another browser");
        app.files.CameraFileFragment sheet = openAddFileSheet(replies);
        sheet.binding.r.measure(0, 0);
        sheet.binding.r.layout(0, 0, 1000, 1000);
        sheet.binding.r.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity activity = replies.requireActivity();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());

        byte[] content = "screen recording notes".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.io.File document = new java.io.File(activity.getFilesDir(), "notes.txt");
        java.nio.file.Files.write(document.toPath(), content);
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".didgahfile.fileprovider", document);
        // The upload is refused (the session expired meanwhile): the reply is marked failed.
        String token = app.network.ApiServiceHolder.getAuthToken();
        app.network.ApiServiceHolder.setAuthToken("expired");
        // The picker covers the app, and the file comes back before the screen starts again (as after a recreate).
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        ListViewModel sending = (ListViewModel) ((app.ticket.reply.TicketReplyFragment) replies).getTicketViewModel();
        waitUntil("the reply fails", () -> sending.pendingReply.getValue() != null && sending.pendingReply.getValue().status == SendStatus.SENDING_FAILED);
        app.network.ApiServiceHolder.setAuthToken(token);
        sending.resend(sending.pendingReply.getValue());
        waitUntil("the reply reaches the server with the file", () -> server.replyFiles("Cannot sign in").size() == 1);
        assertArrayEquals(content, server.replyFiles("Cannot sign in").get(0));
        waitUntil("the list shows the sent file", () -> fileRows(replies.requireView()) == 1
                && ((ListViewModel) ((app.ticket.reply.TicketReplyFragment) replies).getTicketViewModel()).pendingReply.getValue() == null);
        // The server's reply row names the file as it was picked.
        List<String> shown = new ArrayList<>();
        texts(replies.requireView(), shown);
        assertTrue("shown: " + shown, shown.contains("notes.txt"));
    }

    /** The replies tab of a solved ticket puts the ticket's satisfaction survey in the shell's menu. */
    @Test
    public void aSolvedTicketsRepliesOfferItsSurvey() throws Exception {
        server.supportReply("Cannot sign in", "Solved on our side");
        server.ticketSolved("Cannot sign in");
        String ticketId = server.ticketId("Cannot sign in");
        Fragment replies = openReplies(ticketId, "Solved on our side");
        SatisfactionViewModel shell = new ViewModelProvider(replies.requireActivity()).get(SatisfactionViewModel.class);
        waitUntil("the survey is offered", () -> shell.getSurveyResult().getValue() instanceof app.main.TicketDetailMenu);
        app.main.TicketDetailMenu menu = (app.main.TicketDetailMenu) shell.getSurveyResult().getValue();
        assertEquals(ticketId, menu.ticketSatisfaction.getGuid());
        assertEquals("Cannot sign in", menu.ticketSatisfaction.getTitle());

        // Its menu item opens the ticket's survey on the screen's navigation.
        androidx.navigation.NavController nav = new app.ui.RecordingNav(replies.requireContext(), R.navigation.issuer_access_navigation).controller;
        androidx.navigation.Navigation.setViewNavController(replies.requireActivity().findViewById(android.R.id.content), nav);
        menu.onTicketSatisfactionClicked.invoke();
        assertEquals(R.id.destination_contact_us, nav.getCurrentDestination().getId());
        assertEquals(ticketId, nav.getCurrentBackStackEntry().getArguments().getString("ticketId"));
        assertTrue("the survey shows its back arrow", app.ticket.satisfactionsurvey.SatisfactionSurveyFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments()).shouldShowBackNavigation);
    }

    /** How many shown rows of the list carry a file. */
    private static int fileRows(View view) {
        if (view.getId() == R.id.reply_file && view.isShown()) return 1;
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += fileRows(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }
}
