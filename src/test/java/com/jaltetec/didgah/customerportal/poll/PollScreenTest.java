package com.jaltetec.didgah.customerportal.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.ui.ComposeHost.await;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.state.PollViewModel;
import app.network.OtpLogin;
import app.ui.Shell;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.notification.NotificationsTest;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ComposeHost;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;

/**
 * The poll the shell's notifications list opens for the server's poll notification loads the server's poll;
 * a required question left unanswered is refused; a valid answer is sent and the server has it.
 */
@RunWith(RobolectricTestRunner.class)
public class PollScreenTest {
    @Rule
    // The issuer user: no satisfaction-survey prompt over the shell's start.
    public final StubServer stub = new StubServer("09120000002");
    private final PortalServer server = stub.server;
    private View screen;

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    private List<SemanticsNode> nodes() {
        return ComposeHost.nodes(screen);
    }

    private List<String> texts() {
        return ComposeHost.texts(nodes());
    }

    /** Clicks the first merged node whose text holds [label] and that has a click action. */
    private void click(String label) {
        SemanticsNode node = ComposeHost.clickable(nodes(), t -> t.contains(label), 0);
        assertNotNull("a button " + label + ": " + texts(), node);
        ComposeHost.click(node);
    }

    /** Types [text] into the screen's last text field. */
    private void type(String text) {
        SemanticsNode field = ComposeHost.fields(nodes()).stream().reduce((first, next) -> next).orElse(null);
        assertNotNull("a text field: " + texts(), field);
        ComposeHost.type(field, text);
    }

    /** The value the server stored for the field, or null. */
    private JsonElement answered(int fieldId) {
        return answered("2", fieldId);
    }

    private JsonElement answered(String pollId, int fieldId) {
        return stub.answered("issuer", pollId, fieldId);
    }

    /** Shows the poll screen of [pollId] as the app opens it (its navigation argument). */
    private PollFragment open(AppCompatActivity activity, String pollId) {
        PollFragment fragment = new PollFragment();
        Bundle args = new Bundle();
        args.putString("pollId", pollId);
        fragment.setArguments(args);
        Screens.show(activity, fragment);
        screen = fragment.getView();
        return fragment;
    }

    /** Taps the poll notification's row in the notifications list and returns the poll the detail pane then shows. */
    private PollFragment openFromList(NotificationsFragment notifications) throws InterruptedException {
        SwipeToRefreshCustomRecyclerView list = notifications.binding.swipeToRefreshCustomRecyclerView;
        RecyclerView rows = list.getCustomRecyclerView().getRecyclerView();
        await(() -> NotificationsTest.rowOf(list, "A new poll") != -1 && rows.findViewHolderForAdapterPosition(NotificationsTest.rowOf(list, "A new poll")) != null);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(NotificationsTest.rowOf(list, "A new poll"));
        assertNotNull("the poll notification is listed", row);
        row.itemView.performClick();
        Fragment shown = NotificationsTest.shownDetail(notifications, PollFragment.class);
        await(() -> shown != null && shown.getView() != null);
        assertTrue("the pane shows the poll: " + shown, shown instanceof PollFragment);
        screen = shown.getView();
        return (PollFragment) shown;
    }

    @Test
    public void loadsThePollRefusesAMissingAnswerAndSends() throws Exception {
        // The shell's drawer opens the notifications; tapping the server's poll notification opens the poll in the detail pane.
        MainActivity activity = Shell.launch(server, "09120000002");
        NotificationsFragment notifications = (NotificationsFragment) Shell.open(activity, R.id.issuerAccessFragment);
        PollFragment fragment = openFromList(notifications);
        PollViewModel viewModel = (PollViewModel) fragment.pollViewModel.getValue();

        // The server's poll: its title, description and both questions.
        await(() -> texts().contains("How do you rate the service?"));
        List<String> shown = texts();
        assertTrue("shown: " + shown, shown.contains("Tell us what you think"));
        assertTrue("shown: " + shown, shown.contains("Two questions about our service"));
        assertTrue("shown: " + shown, shown.contains("Comments"));
        String required = activity.getString(R.string.form_field_required);
        assertTrue("the required rating is marked: " + shown, shown.contains(required));

        // Sending with the required rating unanswered is refused: nothing reaches the server.
        click("Send");
        await(() -> !viewModel.state.getValue().loading);
        assertNull("nothing sent", server.pollAnswer("issuer", "2"));
        assertFalse(viewModel.state.getValue().pollSent);

        // Rate 3, add a comment and send: the server has the answers.
        click("☆" + app.ui2.UiHelpersKt.localizeDigits("3"));
        await(() -> !texts().contains(required));
        assertFalse("shown: " + texts(), texts().contains(required));
        // A refused send shows the server's reason.
        String token = app.network.ApiServiceHolder.getAuthToken();
        app.network.ApiServiceHolder.setAuthToken("expired");
        click("Send");
        await(() -> texts().contains("Your session has expired; please sign in again"));
        assertTrue("shown: " + texts(), texts().contains("Your session has expired; please sign in again"));
        app.network.ApiServiceHolder.setAuthToken(token);
        await(() -> !viewModel.state.getValue().loading);
        type("Quick and kind");
        click("Send");
        String sent = activity.getString(R.string.poll_sent);
        await(() -> texts().contains(sent));
        assertTrue("shown: " + texts(), texts().contains(sent));
        assertEquals(3.0, answered(1).getAsDouble(), 0.0);
        await(() -> !notifications.getSlidingPaneLayout().isOpen());
        assertFalse("sent, the pane closes onto the list", notifications.getSlidingPaneLayout().isOpen());
        assertTrue("the list says so", Screens.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>()).contains(sent));
        assertEquals("Quick and kind", answered(2).getAsString());
    }

    @Test
    public void aMultipleChoiceAboveItsMaximumIsRefused() throws Exception {
        AppCompatActivity activity = ComposeHost.activity();
        // A refused load shows the server's reason with retry; retry loads the poll.
        String token = app.network.ApiServiceHolder.getAuthToken();
        app.network.ApiServiceHolder.setAuthToken("expired");
        PollFragment fragment = open(activity, "3");
        String retry = activity.getString(R.string.retry);
        await(() -> texts().contains(retry));
        assertTrue("shown: " + texts(), texts().contains("Your session has expired; please sign in again"));
        app.network.ApiServiceHolder.setAuthToken(token);
        click(retry);
        PollViewModel viewModel = (PollViewModel) fragment.pollViewModel.getValue();
        await(() -> texts().contains("Which services do you use?"));
        assertTrue("shown: " + texts(), texts().contains("Archive"));

        // Three chosen where at most two are allowed: the field says so and a send is refused.
        click("Portal");
        click("Mail");
        click("Archive");
        String tooMany = activity.getString(R.string.form_field_max_select, app.ui2.UiHelpersKt.localizeDigits("2"));
        await(() -> texts().contains(tooMany));
        assertTrue("shown: " + texts(), texts().contains(tooMany));
        click("Send");
        await(() -> !viewModel.state.getValue().loading);
        assertNull("nothing sent", server.pollAnswer("issuer", "3"));

        // Two chosen: sent, and the server has both choices.
        click("Archive");
        await(() -> !texts().contains(tooMany));
        click("Send");
        await(() -> server.pollAnswer("issuer", "3") != null && viewModel.state.getValue().pollSent);
        JsonArray chosen = answered("3", 3).getAsJsonArray();
        assertEquals(2, chosen.size());
        assertEquals(1, chosen.get(0).getAsInt());
        assertEquals(2, chosen.get(1).getAsInt());

        // One chosen, the minimum, is taken too: the answer is updated to it.
        click("Mail");
        click("Send");
        await(() -> answered("3", 3).getAsJsonArray().size() == 1);
        assertEquals("[1]", answered("3", 3).toString());
    }
}

