package com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingSource;

import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.ticket.satisfactionsurvey.SatisfactionFormState;
import app.ticket.satisfactionsurvey.SatisfactionLoaderKt;
import app.ticket.satisfactionsurvey.SatisfactionResultState;
import app.ticket.satisfactionsurvey.SatisfactionSurveyUiState;
import app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel;
import app.ticket.satisfactionsurvey.SatisfactionSurveyViewModelFactory;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.SatisfactionOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;

/**
 * J13: the survey of a solved ticket loads the server's rating levels and options as a form; the
 * chosen rating is sent, after which the ticket's survey shows it as given.
 */
@RunWith(RobolectricTestRunner.class)
public class SatisfactionSurveyTest {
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

    private String ticketId(String title) throws Exception {
        TicketItemsPager pager = new TicketItemsPager(ApiServiceHolder.get(), new TicketItemsRequest(null, null, null, null, null, 31));
        PagingSource.LoadResult<Integer, TicketItem> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pager.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        for (TicketItem item : ((PagingSource.LoadResult.Page<Integer, TicketItem>) result).getData()) {
            if (item.title.equals(title)) return item.ticketId;
        }
        throw new AssertionError("no ticket " + title);
    }

    /** Waits until the survey view model has loaded from the server (its form or result, or an error). */
    private static SatisfactionSurveyUiState loaded(SatisfactionSurveyViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 200 && ((SatisfactionSurveyUiState) viewModel.uiState.getValue()).satisfactionFormUiState == null
                && ((SatisfactionSurveyUiState) viewModel.uiState.getValue()).error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return (SatisfactionSurveyUiState) viewModel.uiState.getValue();
    }

    @Test
    public void solvedTicketIsRatedThroughTheSurvey() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String ticketId = ticketId("Cannot sign in");
        SatisfactionSurveyViewModel survey = (SatisfactionSurveyViewModel) new SatisfactionSurveyViewModelFactory(activity, ticketId, null, false)
                .create(SatisfactionSurveyViewModel.class);

        SatisfactionSurveyUiState state = loaded(survey);
        assertNull(state.error);
        assertEquals(ticketId, state.ticketId);
        SatisfactionFormState form = (SatisfactionFormState) state.satisfactionFormUiState;
        assertEquals("Cannot sign in", form.getTitle());
        assertTrue(form.optionsList().isEmpty());
        // A rating of 2 offers that level's options.
        form.getScoreFlow().setValue(2f);
        List<String> offered = new ArrayList<>();
        for (SatisfactionFormState.Option option : form.optionsList()) offered.add(option.getTitle());
        assertEquals(List.of("Slow answer", "Not solved"), offered);
        form.getBadgesFlow().setValue(new SatisfactionFormState.Badges(Set.of(2)));
        form.getDescriptionFlow().setValue(new SatisfactionFormState.Description("  Took two days "));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SatisfactionLoaderKt.sendSatisfaction(survey, cont));
        SatisfactionSurveyUiState sent = (SatisfactionSurveyUiState) survey.uiState.getValue();
        assertNull(sent.error);
        assertEquals(Integer.valueOf(2), sent.sentSatisfactionSurvey.getPoint());

        // Opened again, the survey shows the rating the ticket now has.
        SatisfactionSurveyUiState reopened = loaded((SatisfactionSurveyViewModel) new SatisfactionSurveyViewModelFactory(activity, ticketId, null, false)
                .create(SatisfactionSurveyViewModel.class));
        SatisfactionResultState result = (SatisfactionResultState) reopened.satisfactionFormUiState;
        assertEquals(Integer.valueOf(2), result.getSatisfaction().getPoint());
        assertEquals("Took two days", result.getSatisfaction().getDescription());
        List<String> picked = new ArrayList<>();
        for (SatisfactionOption option : result.getSatisfaction().getOptions()) picked.add(option.getTitle());
        assertEquals(List.of("Not solved"), picked);
        assertEquals(5, result.getLevels());
    }
}
