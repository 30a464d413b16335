package app.course2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import app.api.SuccessResult;
import app.course.CourseItem;
import app.course.CourseJoinRequest;
import app.course.CoursesRequest;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.poll.FetchPollCoroutineKt;
import app.poll.SendPollCoroutineKt;
import app.poll.model.Poll;
import app.poll.model.PollFieldAnswer;
import app.poll.model.SendPollRequest;
import app.poll.model.SendPollResponse;
import app.ticket.FormRepository;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;

/** Courses and polls through the app's own loaders against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ContentDataTest {
    private PortalServer server;
    private FormRepository repository;

    @Before
    public void signIn() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiService api = ApiServiceHolder.get();
        OtpLogin.signIn(server, "09120000001");
        repository = new FormRepository(api, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<CourseItem> courses() throws Exception {
        CoursePagingSource source = new CoursePagingSource(repository.getApiService(), new CoursesRequest());
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                source.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        return ((PagingSource.LoadResult.Page<Integer, CourseItem>) result).getData();
    }

    @Test
    public void joinACourseThenTheListShowsItJoined() throws Exception {
        List<CourseItem> before = courses();
        assertEquals(2, before.size());
        CourseItem first = before.get(0);
        assertEquals("K1", first.courseId);
        assertFalse(first.joined);
        assertTrue(first.canJoin);

        Object joined = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                CourseJoinRequestCoroutineKt.CourseJoinRequestCoroutine(repository, new CourseJoinRequest(first.courseId), cont));
        assertTrue(String.valueOf(joined), joined instanceof SuccessResult);

        CourseItem after = courses().get(0);
        assertTrue(after.joined);
        assertFalse(after.canJoin);
    }

    @Test
    public void loadAPollAndSendAnAnswer() throws Exception {
        Object loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FetchPollCoroutineKt.fetchPollCoroutine(repository, "poll-1", cont));
        assertTrue(String.valueOf(loaded), loaded instanceof SuccessResult);
        Poll poll = (Poll) ((SuccessResult) loaded).data;
        assertEquals("Tell us what you think", poll.getTitle());
        assertEquals(2, poll.getForm().getFields().size());
        int choiceId = poll.getForm().getFields().get(0).getId();

        SendPollRequest answer = new SendPollRequest("poll-1",
                Collections.singletonList(new PollFieldAnswer(choiceId, Collections.singletonList(1))), true);
        Object sent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SendPollCoroutineKt.sendPollCoroutine(true, repository, answer, cont));
        assertTrue(String.valueOf(sent), sent instanceof SuccessResult);
        assertEquals(Integer.valueOf(1), ((SendPollResponse) ((SuccessResult) sent).data).answerId);

        Object again = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SendPollCoroutineKt.sendPollCoroutine(true, repository, answer, cont));
        assertFalse("a second first answer is refused", again instanceof SuccessResult);
    }
}
