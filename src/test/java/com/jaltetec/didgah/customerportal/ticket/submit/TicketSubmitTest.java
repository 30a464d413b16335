package com.jaltetec.didgah.customerportal.ticket.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.paging.PagingSource;

import app.binding.FormBindingBase;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.product.TicketSubmitUiState;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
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
 * J12: the ticket-submit screen (TicketSubmitActivity and its fragment) refuses empty required
 * fields, and a filled form sends the ticket, which the server then lists.
 */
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

    /** Runs the main looper while the IO work of the screen (products, submit) goes on, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void emptyFieldsAreRefusedAndAFilledTicketIsSent() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = (TicketSubmitFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager().getFragments().get(0);
        FormBindingBase form = fragment.binding;
        await(() -> form.autoCompleteField.getAdapter() != null && form.autoCompleteField.getAdapter().getCount() == 4);
        assertEquals("Mail", form.autoCompleteField.getAdapter().getItem(2));

        // Nothing filled in: the three required fields are flagged and nothing is sent.
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TicketSubmitUiState refused = (TicketSubmitUiState) fragment.getViewModel().uiState.getValue();
        assertTrue(refused.titleEmpty && refused.productEmpty && refused.descriptionEmpty);
        assertFalse(refused.loading);
        assertNotNull(form.thirdLayout.getError());
        assertNotNull(form.secondLayout.getError());
        assertNotNull(form.firstLayout.getError());
        assertEquals(List.of("Printer setup"), listedTitles());

        // Title, product (picked from the list) and description: the ticket goes to the server.
        form.nameField.setText("Mail bounces");
        form.autoCompleteField.getOnItemClickListener().onItemClick(null, null, 2, 2L);
        form.emailField.setText("Every reply comes back");
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(form.thirdLayout.getError());
        await(activity::isFinishing);
        assertTrue("the screen closes once the ticket is sent", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String number = shadowOf(activity).getResultIntent().getStringExtra("submitted_ticket_id");
        assertTrue(number, number.startsWith("T-"));
        List<String> titles = listedTitles();
        assertEquals(2, titles.size());
        assertTrue(titles.contains("Mail bounces"));
    }
}
