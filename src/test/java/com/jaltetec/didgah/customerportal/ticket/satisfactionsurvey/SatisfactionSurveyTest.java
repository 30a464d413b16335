/*
 * Drives the satisfaction survey in two ways: through the running shell, and through view models
 * built directly on a bare activity. Each test first finds a ticket's id by its title, using a
 * paging source load against the shared API service. The shell test then reaches the survey's
 * compose nodes through the fragment the shell shows and clicks through a rating. After sending, a
 * fresh view model reads the saved rating back from the server, and navigation reopens the
 * ticket's survey. The stop hook clears the compose host and the stored login after each test.
 */
package com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.ui.ComposeHost.await;
import static app.ui.ComposeHost.click;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.paging.PagingSource;

import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.ticket.satisfactionsurvey.SatisfactionResultState;
import app.ticket.satisfactionsurvey.SatisfactionSurveyUiState;
import app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel;
import app.ticket.satisfactionsurvey.SatisfactionSurveyViewModelFactory;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.ui.ComposeHost;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;
import app.ui.Shell;

/**
 * The survey the shell opens for the solved ticket shows the server's rating levels; picking
 * one, an option of it and sending rates the ticket on the server, closes the survey, and the
 * ticket's survey then shows it as rated. A rating of a ticket not yet solved is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SatisfactionSurveyTest {
    /**
     * The stub server rule is built for one phone number, and Shell.launch below signs in with
     * that same number.
     */
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    /**
     * Taken from the rule when the test object is built, so each test talks to the rule's server
     * object.
     */
    private final PortalServer server = stub.server;

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    /**
     * Set only by the test that launches the shell; nav(), nodes() and every helper built on them
     * need it set first.
     */
    private MainActivity shell;

    private NavController nav() {
        return Shell.nav(shell);
    }

    /** The merged semantics nodes of the survey fragment's compose view, if it is the screen shown. */
    private List<SemanticsNode> nodes() {
        Fragment shown = Shell.shown(shell);
        // Returns an empty list instead of failing when another screen is shown or the view is not
        // created yet, so an await condition simply stays false until the survey appears.
        if (!(shown instanceof SatisfactionSurveyFragment) || shown.getView() == null) {
            return new ArrayList<>();
        }
        return ComposeHost.nodes(shown.getView());
    }

    private List<String> texts() {
        return ComposeHost.texts(nodes());
    }

    /** The merged node with [label] and a click action. */
    private SemanticsNode clickable(String label) {
        // The 0 picks the first matching node, and the assert turns a missing node into a failure
        // that lists the texts shown.
        SemanticsNode node = ComposeHost.clickable(nodes(), label::equals, 0);
        assertNotNull("no " + label + " to click in " + texts(), node);
        return node;
    }

    private boolean selected(String label) {
        // Reads the Selected semantics property; a node without it counts as not selected, because
        // the fallback yields null and Boolean.TRUE.equals(null) is false.
        return Boolean.TRUE.equals(clickable(label).getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getSelected(), () -> null));
    }

    /** Types [text] into the screen's text field. */
    private void typeInto(String text) {
        List<SemanticsNode> fields = ComposeHost.fields(nodes());
        assertFalse("no text field in " + texts(), fields.isEmpty());
        // Always types into the first text field found among the nodes.
        ComposeHost.type(fields.get(0), text);
    }

    private String ticketId(String title) throws Exception {
        // Loads one page of 20 tickets through the shared API service, using a request whose only
        // set value is 31; a ticket beyond that first page is reported as missing.
        TicketItemsPager pager = new TicketItemsPager(ApiServiceHolder.get(), new TicketItemsRequest(null, null, null, null, null, 31));
        PagingSource.LoadResult<Integer, TicketItem> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pager.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        // The cast expects the load to return a Page; any other load result fails here with a
        // ClassCastException.
        for (TicketItem item : ((PagingSource.LoadResult.Page<Integer, TicketItem>) result).getData()) {
            if (item.title.equals(title)) return item.ticketId;
        }
        // Reached only when no ticket's title is exactly equal to the one asked for.
        throw new AssertionError("no ticket " + title);
    }

    /** Waits until the survey view model has loaded from the server (its form or result, or an error). */
    private static SatisfactionSurveyUiState loaded(SatisfactionSurveyViewModel viewModel) throws InterruptedException {
        // Either a form or result state, or an error, ends the wait, so a failed load returns
        // instead of timing out.
        Screens.idleUntil(200, 50, () -> ((SatisfactionSurveyUiState) viewModel.uiState.getValue()).satisfactionFormUiState != null
                || ((SatisfactionSurveyUiState) viewModel.uiState.getValue()).error != null);
        return (SatisfactionSurveyUiState) viewModel.uiState.getValue();
    }

    @Test
    public void aRatingOfATicketNotYetSolvedIsRefused() throws Exception {
        // The factory takes an activity as its first argument; a plain AppCompatActivity is
        // enough, with no shell involved.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SatisfactionSurveyViewModel active = (SatisfactionSurveyViewModel) new SatisfactionSurveyViewModelFactory(activity, ticketId("Printer setup"), null, false)
                .create(SatisfactionSurveyViewModel.class);
        // The error is read right after sendRating returns, without polling for it.
        Screens.sendRating(active, 4f);
        assertNotNull(((SatisfactionSurveyUiState) active.uiState.getValue()).error);
    }

    @Test
    public void surveyScreenRatesTheSolvedTicket() throws Exception {
        String ticketId = ticketId("Cannot sign in");
        shell = Shell.launch(server, "09120000001");
        // The shell opens the survey for the account's solved, unrated ticket: the server's levels.
        await(() -> texts().contains("Excellent"));
        List<String> shown = texts();
        assertTrue("shown: " + shown, shown.contains("Cannot sign in"));
        // All five levels must show, not just Excellent, the one awaited.
        for (String level : List.of("Very poor", "Poor", "Fair", "Good", "Excellent")) {
            assertTrue("shown: " + shown, shown.contains(level));
        }

        // Before any level is picked, the send button carries the Disabled semantics property.
        assertTrue("send before a rating", clickable(shell.getString(R.string.survey_send)).getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled()));
        // Picking Poor reveals that level's options, so Not solved is awaited and Slow answer
        // checked as options of Poor.
        click(clickable("Poor"));
        await(() -> texts().contains("Not solved"));
        assertTrue("shown: " + texts(), texts().contains("Slow answer"));
        click(clickable("Not solved"));
        // Another level clears the picks.
        click(clickable("Fair"));
        // Waits for Fair to show as selected before checking that the Not solved pick is gone.
        await(() -> selected("Fair"));
        assertFalse("the picks are cleared", selected("Not solved"));
        // Poor and Not solved are picked again, so the sent rating is the one asserted after
        // sending.
        click(clickable("Poor"));
        await(() -> selected("Poor"));
        click(clickable("Not solved"));
        // Padded with spaces; the stored description is later expected as Too slow, without them.
        typeInto(" Too slow ");
        click(clickable(shell.getString(R.string.survey_send)));

        // Sent: the survey closes onto the screen under it, and the server has the rating.
        await(() -> nav().getCurrentDestination().getId() == R.id.dashboardFragment);
        assertEquals(R.id.dashboardFragment, nav().getCurrentDestination().getId());
        // A separate view model on a fresh activity reads the rating back from the server instead
        // of from the closed survey's state.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SatisfactionResultState result = (SatisfactionResultState) loaded((SatisfactionSurveyViewModel)
                new SatisfactionSurveyViewModelFactory(activity, ticketId, null, false).create(SatisfactionSurveyViewModel.class)).satisfactionFormUiState;
        // Poor is second in the list of five levels, and the stored point is expected to be 2.
        assertEquals(Integer.valueOf(2), result.getSatisfaction().getPoint());
        assertEquals("Not solved", result.getSatisfaction().getOptions().get(0).getTitle());
        assertEquals("Too slow", result.getSatisfaction().getDescription());

        // The ticket's survey now shows it as rated.
        Bundle args = new Bundle();
        args.putString("ticketId", ticketId);
        // The ticket id travels in the navigation arguments under the key ticketId.
        nav().navigate(R.id.destination_contact_us, args);
        // The expected line is formatted from the string resource with 2 and 5, so the check
        // follows the resource's wording.
        String rated = shell.getString(R.string.survey_rated, 2, 5);
        await(() -> texts().contains(rated));
        assertTrue("shown: " + texts(), texts().contains(rated));
        assertTrue("shown: " + texts(), texts().contains("Not solved"));
        assertTrue("shown: " + texts(), texts().contains("Too slow"));
        // A rated ticket shows no send button.
        assertTrue("no send on a rated ticket: " + texts(), !texts().contains(shell.getString(R.string.survey_send)));
    }
}
