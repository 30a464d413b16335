package com.jaltetec.didgah.customerportal.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.ui.ComposeHost.await;
import static app.ui.ComposeHost.click;
import static app.ui.ComposeHost.frame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.paging.PagingSource;

import app.course.CourseItem;
import app.course.CoursesRequest;
import app.api.SuccessResult;
import app.course.CourseJoinRequest;
import app.course2.CourseJoinRequestCoroutineKt;
import app.course2.CoursePagingSource;
import app.ticket.FormRepository;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.ComposeHost;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;
import app.ui.Shell;

/**
 * The courses screen, opened from the account user's drawer, lists the server's courses, its join
 * button joins one on the server, and a join the server refuses shows the server's reason; opened
 * again while the course list fails, it shows the error with retry, and a retry against a server
 * without courses shows the empty state, which a pull refreshes as it does the list.
 * The dashboard, the shell's start screen, shows its error with retry while no server answers,
 * then the server's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;
    private View screen;

    private MainActivity shell;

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

    @SuppressWarnings("unchecked")
    private List<CourseItem> serverCourses() throws Exception {
        CoursePagingSource source = new CoursePagingSource(ApiServiceHolder.get(), new CoursesRequest());
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                source.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        return ((PagingSource.LoadResult.Page<Integer, CourseItem>) result).getData();
    }

    @Test
    public void listsTheServersCoursesAndJoinsOne() throws Exception {
        // The account user's shell: the survey it prompts for the solved ticket, then the drawer's courses item.
        shell = Shell.launch(server, "09120000001");
        Shell.settle(shell);
        screen = Shell.open(shell, R.id.loginFragment).getView();

        await(() -> texts().contains("Getting started") && texts().contains("Archive in depth"));
        assertTrue("shown: " + texts(), texts().contains("Getting started"));
        assertTrue("shown: " + texts(), texts().contains("Archive in depth"));
        assertTrue("shown: " + texts(), texts().contains("First steps"));
        // The server's courses fit on page 1: the source's page 2 asks for page 2 and gets none.
        assertTrue(Screens.page(new CoursePagingSource(ApiServiceHolder.get(), new CoursesRequest()), 2).isEmpty());
        // Each card shows the course's date and time and its status.
        assertTrue("shown: " + texts(), texts().contains("Open"));
        assertTrue("shown: " + texts(), texts().contains("Portal"));
        assertTrue("shown: " + texts(), texts().contains("Online"));
        assertTrue("shown: " + texts(), texts().stream().anyMatch(t -> t.contains(" - ")));
        // The time follows the device's 12/24-hour setting (this test's: 12-hour): 16:30 shows as 4:30.
        assertTrue("shown: " + texts(), texts().stream().anyMatch(t -> t.contains(app.ui2.UiHelpersKt.localizeDigits("4:30") + " " + java.text.DateFormatSymbols.getInstance(app.ui2.UiHelpersKt.getAppLocale()).getAmPmStrings()[1])));

        String join = shell.getString(R.string.course_join);
        String joined = shell.getString(R.string.course_joined);
        SemanticsNode button = clickable(join, 0);
        assertTrue("a join button: " + texts(), button != null);
        click(button);

        await(() -> texts().contains(joined));
        assertTrue("shown: " + texts(), texts().contains(joined));
        CourseItem first = serverCourses().get(0);
        assertEquals("K1", first.courseId);
        assertTrue("the server has the user in the course", first.joined);

        // Another user takes the last place of the second course (capacity 1) after the list
        // loaded: its join is refused with the server's reason and the course stays open.
        // (Kept in this test: paging-compose collects on AndroidUiDispatcher.Main, which stays
        // bound to the first test's main looper in this JVM.)
        OtpLogin.signIn(server, "09120000002");
        Object taken = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                CourseJoinRequestCoroutineKt.CourseJoinRequestCoroutine(
                        new FormRepository(ApiServiceHolder.get(), 0), new CourseJoinRequest("K2"), cont));
        assertTrue(String.valueOf(taken), taken instanceof SuccessResult);
        OtpLogin.signIn(server, "09120000001");
        click(clickable(join, 0));
        await(() -> texts().stream().anyMatch(t -> t.contains("full")));
        assertTrue("shown: " + texts(), texts().stream().anyMatch(t -> t.contains("full")));
        assertTrue("shown: " + texts(), clickable(join, 0) != null);

        // A course the server adds after the list loaded shows once the list is pulled down (the
        // screen's pull-to-refresh reloads from the server); kept here for the same reason.
        server.addCourse("K3", "Reports made easy", "Build your own reports");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            frame();
        }
        scrollBy(10000);
        assertTrue("not before the refresh: " + texts(), !texts().contains("Reports made easy"));
        scrollBy(-10000);
        pullDown();
        await(() -> {
            scrollBy(10000);
            return texts().contains("Reports made easy");
        });
        assertTrue("shown after the refresh: " + texts(), texts().contains("Reports made easy"));
        // The courses loaded before stay at the top of the list, the joined one joined.
        await(() -> {
            scrollBy(-10000);
            return texts().contains("Getting started");
        });
        assertTrue("shown: " + texts(), texts().contains("Getting started"));
        assertTrue("the joined course stays joined: " + texts(), texts().contains(joined));

        // A pull while the server's course list fails keeps the rows and shows the server's reason
        // in a snackbar (kept here for the same reason).
        server.setCoursesDown(true);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            frame();
        }
        pullDown();
        await(() -> texts().contains("Courses are offline"));
        assertTrue("the reason in a snackbar: " + texts(), texts().contains("Courses are offline"));
        assertTrue("the rows stay: " + texts(), texts().contains("Getting started"));
        server.setCoursesDown(false);

        // A course screen opened while the server's course list fails shows the error with retry
        // (kept here for the same reason as above): back to the dashboard, then the drawer's item again.
        server.setCoursesDown(true);
        shell.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dashboardFragment, Shell.nav(shell).getCurrentDestination().getId());
        screen = Shell.open(shell, R.id.loginFragment).getView();
        String retry = shell.getString(R.string.retry);
        await(() -> clickable(retry, 0) != null);
        assertTrue("a retry button: " + texts(), clickable(retry, 0) != null);
        assertTrue("the server's reason is shown: " + texts(), texts().contains("Courses are offline"));
        assertTrue("no courses: " + texts(), !texts().contains("Getting started"));
        // The server is back with no courses: retry loads and shows the empty state.
        server.setCoursesDown(false);
        server.withdrawCourses();
        click(clickable(retry, 0));
        String empty = shell.getString(R.string.courses_empty);
        await(() -> texts().contains(empty));
        assertTrue("the empty state: " + texts(), texts().contains(empty));
        assertTrue("no retry left: " + texts(), clickable(retry, 0) == null);
        // The empty state is pulled as the list is: while the server's course list fails, the pull shows the
        // error with retry; a course the server adds then shows once the error is pulled.
        server.setCoursesDown(true);
        pullDown();
        await(() -> clickable(retry, 0) != null);
        assertTrue("a retry button: " + texts(), clickable(retry, 0) != null);
        server.setCoursesDown(false);
        server.addCourse("K4", "Mail filters", "Sort your mail");
        pullDown();
        await(() -> texts().contains("Mail filters"));
        assertTrue("shown after the pull: " + texts(), texts().contains("Mail filters"));
    }

    /** Drags the course list down from its top by touch, as a user pulls it to refresh. */
    private void pullDown() {
        View view = ((ViewGroup) screen).getChildAt(0);
        float x = view.getWidth() / 2f;
        long start = android.os.SystemClock.uptimeMillis();
        touch(view, start, start, android.view.MotionEvent.ACTION_DOWN, x, 10);
        for (int i = 1; i <= 30; i++) {
            touch(view, start, start + i * 16L, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * 12);
        }
        touch(view, start, start + 31 * 16L, android.view.MotionEvent.ACTION_UP, x, 10 + 30 * 12);
    }

    /** Scrolls the course list by [dy] pixels (its scroll action; clamped at the ends), then lets it draw. */
    @SuppressWarnings("unchecked")
    private void scrollBy(float dy) {
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                ((AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>>) node.getConfig()
                        .get(SemanticsActions.INSTANCE.getScrollBy())).getAction().invoke(0f, dy);
            }
        }
        for (int i = 0; i < 5; i++) {
            frame();
        }
    }

    private static void touch(View view, long down, long at, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** The merged node with [label] and a click action, the [nth] (from 0) of them. */
    private SemanticsNode clickable(String label, int nth) {
        return ComposeHost.clickable(nodes(), label::equals, nth);
    }

    @Test
    public void dashboardShowsTheServersFigures() throws Exception {
        // The shell started with no server at the address: its start screen, the dashboard, shows its error with retry.
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) { port = socket.getLocalPort(); }
        OtpLogin.storeLogin(stub.session);
        ApiServiceHolder.setBaseUrl("http://127.0.0.1:" + port + "/");
        shell = Shell.start();
        assertEquals(R.id.dashboardFragment, Shell.nav(shell).getCurrentDestination().getId());
        screen = Shell.shown(shell).getView();
        String retry = shell.getString(R.string.retry);
        await(() -> clickable(retry, 0) != null);
        PortalServer later = new PortalServer(port).start();
        try {
            OtpLogin.signIn(later, "09120000001");
            app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel survey = (app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel) new app.ticket.satisfactionsurvey.SatisfactionSurveyViewModelFactory(
                    shell, later.ticketId("Cannot sign in"), null, false).create(app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel.class);
            Screens.sendRating(survey, 4f);
            click(clickable(retry, 0));

            await(() -> texts().contains("Solved"));
            List<String> shown = texts();
            // Ticket counts by status: the signed-in account has one solved ticket.
            int solved = shown.indexOf("Solved");
            assertTrue("shown: " + shown, solved >= 0);
            assertEquals("shown: " + shown, app.ui2.UiHelpersKt.localizeDigits("1"), shown.get(solved + 1));
            assertTrue("shown: " + shown, shown.contains("Active"));
            // The server monitor's gauges.
            assertTrue("shown: " + shown, shown.contains("Disk"));
            assertTrue("shown: " + shown, shown.contains("Memory"));
            String rating = shell.getString(R.string.dashboard_rating, "4.0", 1);
            assertTrue("shown: " + shown, shown.contains(rating));
            assertTrue("shown: " + shown, shown.contains("Paid"));
            assertTrue("shown: " + shown, shown.contains(shell.getString(R.string.dashboard_remaining_days, 90)));
        } finally {
            later.stop();
        }
    }
}
