package com.jaltetec.didgah.customerportal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.os.Looper;
import android.view.View;


import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemSource;
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import extensions.RecyclerViewAdaptersKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;
import app.network.OtpLogin;
import app.ui.ComposeHost;
import app.ui.Screens;
import app.ui.Shell;
import com.jaltetec.didgah.customerportal.R;
import org.junit.After;

/** The messages list pane shows the messages the server has for the signed-in user, page after page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    @Test
    public void listShowsTheServersMessagesAndPagesOn() throws Exception {
        server.addMessages("Notice", 25);
        // The issuer user's shell: no survey prompt opens over the list.
        MessagesFragment fragment = (MessagesFragment) Shell.open(Shell.launch(server, "09120000002"), R.id.qrCodeFragment);
        View list = fragment.binding.swipeToRefreshCustomRecyclerView;
        List<String> shown = new ArrayList<>();
        // The page load runs on the IO dispatcher; the source pauses 500 ms on the main looper clock first.
        for (int i = 0; i < 100 && !(shown.contains("Welcome") && shown.contains("Tell us what you think")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shown.clear();
            texts(list, shown);
        }
        assertTrue("listed: " + shown, shown.contains("Welcome"));
        assertTrue("listed: " + shown, shown.contains("Tell us what you think"));
        assertTrue("listed: " + shown, shown.contains("Start here"));
        // Today's messages are under the date line that says so (the Jalali relative date).
        assertTrue("listed: " + shown, shown.contains(fragment.getString(com.jaltetec.didgah.customerportal.R.string.release_date_today)));

        // Past the server's first page of 20: reading the last row, as scrolling to it does, asks for the next page.
        ItemSource adapter = RecyclerViewAdaptersKt.getItemsAdapter(fragment.binding.swipeToRefreshCustomRecyclerView.customRecyclerView);
        long rows = 0;
        for (int i = 0; i < 100 && rows < 27; i++) {
            adapter.getItem(adapter.getItems().size() - 1);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            rows = adapter.getItems().stream().filter(item -> item instanceof ItemData).count();
        }
        assertEquals(27, rows);
        // The list opens with the date line of its first message (a row of another day gets its own).
        assertTrue(adapter.getItems().get(0) instanceof com.example.customrecyclerview.SeparatorItem);
        // A refresh that fails while rows are shown leaves them in view.
        com.example.customrecyclerview.CustomRecyclerView rowsView = fragment.binding.swipeToRefreshCustomRecyclerView.customRecyclerView;
        rowsView.setState(com.example.customrecyclerview.LoadingState.INSTANCE, null);
        rowsView.setState(new com.example.customrecyclerview.ErrorState(new java.io.IOException("offline")), null);
        assertEquals(View.VISIBLE, rowsView.getRecyclerView().getVisibility());
    }

    /** Messages of one day share one date line, whatever their times; the next day gets its own. */
    @Test
    public void messagesOfOneDayShareTheirDateLine() {
        long morning = new java.util.GregorianCalendar(2026, 0, 5, 9, 0).getTimeInMillis();
        app.list.ItemChangeFilter separators = new app.list.ItemChangeFilter(3, null, 0);
        assertEquals(null, separators.invoke(message(morning), message(morning + 3_600_000L), null));
        assertTrue(separators.invoke(message(morning), message(morning + 86_400_000L), null) instanceof com.example.customrecyclerview.SeparatorItem);
    }

    private static ItemData message(long date) {
        return new ItemData(new app.list.MessageItemUiState(1, "Notice", "", false, date, false));
    }

    @Test
    public void theNewAllToggleShowsTheModeItSwitchedTo() throws Exception {
        androidx.appcompat.app.AppCompatActivity activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        androidx.appcompat.widget.Toolbar bar = new androidx.appcompat.widget.Toolbar(activity);
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(bar);
        activity.setSupportActionBar(bar);
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(new android.os.Bundle());
        Screens.show(activity, fragment);
        android.view.MenuItem toggle = null;
        for (int i = 0; i < 50 && toggle == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            toggle = bar.getMenu().findItem(com.jaltetec.didgah.customerportal.R.id.itemToggleMessages);
        }
        String showNew = activity.getString(com.jaltetec.didgah.customerportal.R.string.message_list_show_new_toggle);
        String showAll = activity.getString(com.jaltetec.didgah.customerportal.R.string.message_list_show_all_toggle);
        assertEquals(showAll, String.valueOf(toggle.getTitle()));
        // Message 1 ("Welcome") read on the server.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new app.messages.MessageRepository(app.network.ApiServiceHolder.get(), 0).fetchMessageDetail(1, cont));
        // Switched to the new messages: the toggle now offers them all, and the bar names the mode.
        fragment.onMenuItemSelected(toggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(showNew, String.valueOf(toggle.getTitle()));
        assertEquals(showAll, String.valueOf(bar.getTitle()));
        // Message 1 ("Welcome") was read: the new messages leave it out.
        List<String> shown = new ArrayList<>();
        Screens.idleUntil(100, 100, () -> {
            shown.clear();
            texts(fragment.binding.swipeToRefreshCustomRecyclerView, shown);
            return shown.contains("Tell us what you think") && !shown.contains("Welcome");
        });
        assertTrue("listed: " + shown, shown.contains("Tell us what you think"));
        assertTrue("listed: " + shown, !shown.contains("Welcome"));
    }
}
