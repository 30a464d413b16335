package com.jaltetec.didgah.customerportal.ticket.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingSource;

import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.product.SubmitReviewAction;
import app.product.TicketSubmitFactory;
import app.product.TicketSubmitUiState;
import app.product.TicketSubmitViewModel;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;

/** J12: the ticket-submit view model lists the server's products and sends a ticket the server then lists. */
@RunWith(RobolectricTestRunner.class)
public class TicketSubmitTest {
    private PortalServer server;

    @Before
    public void signIn() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
        OtpLogin.signIn(server, "09120000002");
    }

    @After
    public void stop() {
        server.stop();
    }

    private List<String> listedTitles() throws Exception {
        TicketItemsPager pager = new TicketItemsPager(ApiServiceHolder.get(), new TicketItemsRequest(null, null, null, null, null, 31));
        PagingSource.LoadResult<Integer, TicketItem> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pager.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        List<String> titles = new ArrayList<>();
        for (TicketItem item : ((PagingSource.LoadResult.Page<Integer, TicketItem>) result).getData()) titles.add(item.title);
        return titles;
    }

    @Test
    public void filledFormSendsTheTicket() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TicketSubmitViewModel viewModel = new ViewModelProvider(activity, new TicketSubmitFactory(activity)).get(TicketSubmitViewModel.class);
        // The products load on the IO dispatcher: the prompt entry first, then the server's names.
        for (int i = 0; i < 100 && ((List<?>) viewModel.items.getValue()).size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<?> items = (List<?>) viewModel.items.getValue();
        assertEquals(List.of("Portal", "Mail", "Archive"), items.subList(1, items.size()));

        TicketSubmitUiState state = (TicketSubmitUiState) viewModel.uiState.getValue();
        state.title = "Mail bounces";
        state.description = "Every reply comes back";
        state.selectedProductPosition = 2;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SubmitReviewAction(viewModel, null).invoke(cont));

        TicketSubmitUiState sent = (TicketSubmitUiState) viewModel.uiState.getValue();
        assertNotNull(sent.submittedTicketNumber);
        assertTrue(sent.submittedTicketNumber.startsWith("T-"));
        assertTrue(listedTitles().contains("Mail bounces"));
    }
}
