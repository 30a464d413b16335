package app.ticket5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.api.SuccessResult;
import app.reply.TicketReply;
import app.reply.TicketReplyItems;
import app.reply.TicketReplyItemsRequest;
import app.ticket.FormRepository;
import app.ticket.SendReplyLambda;
import app.ticket.TicketReplyPagingSource;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitResponseApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import ticket.TicketSubmitRequest;
import ticket.TicketSubmitResult;

/** The tickets data layer against the server replacement in stubs/: list, submit, list again. */
@RunWith(RobolectricTestRunner.class)
public class TicketDataTest {
    private PortalServer server;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
        api = ApiServiceHolder.get();
        OtpLogin.signIn(server, "09120000002");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The first page, loaded the way the ticket list loads it. */
    private List<TicketItem> listed() throws Exception {
        TicketItemsPager pager = new TicketItemsPager(api, new TicketItemsRequest(null, null, null, null, null, 31));
        PagingSource.LoadResult<Integer, TicketItem> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pager.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        return ((PagingSource.LoadResult.Page<Integer, TicketItem>) result).getData();
    }

    private List<String> listedTitles() throws Exception {
        List<String> titles = new ArrayList<>();
        for (TicketItem item : listed()) titles.add(item.title);
        return titles;
    }

    @Test
    public void submittedTicketIsListed() throws Exception {
        // The issuer sees only the ticket it opened, not the account user's.
        assertEquals(List.of("Printer setup"), listedTitles());

        // TicketSubmitter (app/ticket5) waits for TicketRepository; this is the call it makes.
        // TicketSubmitRequest's arguments map in order to Title, ProductId, Description, AttachId.
        TicketSubmitResponseApiModel response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.submitTicket(
                ApiService.companion.getUser(), new TicketSubmitRequest("Mail bounces", "P2", "Every reply comes back", null).createModel(), cont));
        TicketSubmitResult submitted = new TicketSubmitResult(response);
        assertEquals("Mail bounces", submitted.item.title);
        assertTrue(submitted.item.ticketNumber.startsWith("T-"));

        List<String> titles = listedTitles();
        assertEquals(2, titles.size());
        assertTrue(titles.contains("Mail bounces"));
    }

    @Test
    public void sentReplyIsPagedBack() throws Exception {
        String ticketId = listed().get(0).ticketId;
        SendReplyLambda send = new SendReplyLambda(new FormRepository(api, 2),
                new TicketReply(null, "The driver is installed", null, null, 9), ticketId);
        Object sent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> send.invoke(cont));
        TicketReplyItems echoed = (TicketReplyItems) ((SuccessResult) sent).data;
        assertEquals(1, echoed.replies.size());

        TicketReplyPagingSource source = new TicketReplyPagingSource(api, new TicketReplyItemsRequest(ticketId));
        PagingSource.LoadResult<Integer, TicketReply> page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        if (page instanceof PagingSource.LoadResult.Error) throw new AssertionError(((PagingSource.LoadResult.Error<Integer, TicketReply>) page).getThrowable());
        List<TicketReply> replies = ((PagingSource.LoadResult.Page<Integer, TicketReply>) page).getData();
        assertEquals(1, replies.size());
        assertEquals("The driver is installed", replies.get(0).noteText);
        assertTrue(replies.get(0).createdOn != null);
    }
}
