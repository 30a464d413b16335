package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.robolectric.Robolectric;

/**
 * Test helper: composes an activity's screens under the test's own recomposer and frame clock, runs
 * the main looper and the frames until a condition holds, and reads and works a compose screen.
 * Own clock: the window recomposer's frame clock holds the main thread's Choreographer of the first
 * test in the JVM, which later tests (a new Choreographer each) never see tick.
 */
public final class ComposeHost {
    private static final BroadcastFrameClock clock = new BroadcastFrameClock();
    private static CoroutineScope scope;
    private static Recomposer recomposer;
    /** Run at the start of each step of {@link #await}, or null; {@link #stop} clears it. */
    public static Runnable eachStep;

    private ComposeHost() {
    }

    /** Makes the activity's content view compose under a new recomposer driven by the test's clock. */
    public static <A extends Activity> A compose(A activity) {
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(clock));
        Recomposer own = new Recomposer(scope.getCoroutineContext());
        recomposer = own;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> own.runRecomposeAndApplyChanges(c));
        WindowRecomposer_androidKt.setCompositionContext(activity.findViewById(android.R.id.content), own);
        return activity;
    }

    /** A started activity whose content view composes under the test's recomposer. */
    public static AppCompatActivity activity() {
        return compose(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    /**
     * Runs what is due on the main looper, then cancels the test's recomposer (for @After): a dispatch
     * the global UI dispatcher still awaits when the looper is reset would block it in later tests.
     */
    public static void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        eachStep = null;
        if (recomposer != null) {
            recomposer.cancel();
            CoroutineScopeKt.cancel(scope, null);
            recomposer = null;
        }
    }

    /** Makes each step of {@link #await} draw the activity's window (drawing runs a sliding pane's open and close animations). */
    public static void drawEachStep(Activity activity) {
        View drawn = activity.getWindow().getDecorView();
        eachStep = () -> drawn.draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Applies the state changes, sends a frame and runs the main looper. */
    public static void frame() {
        Snapshot.Companion.sendApplyNotifications();
        clock.sendFrame(System.nanoTime());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and the frames (and lets the IO threads work) until the condition holds or 20 s pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            if (eachStep != null) {
                eachStep.run();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
        }
    }

    /** The merged semantics nodes of a compose screen (a view holding the compose root), depth first. */
    public static List<SemanticsNode> nodes(View screen) {
        return SemanticsTree.of(((ViewGroup) screen).getChildAt(0));
    }

    public static List<String> texts(List<SemanticsNode> nodes) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            out.add(SemanticsTree.text(node));
        }
        return out;
    }

    /** The [nth] (from 0) node whose text matches and that has a click action, or null. */
    public static SemanticsNode clickable(List<SemanticsNode> nodes, Predicate<String> text, int nth) {
        for (SemanticsNode node : nodes) {
            if (text.test(SemanticsTree.text(node)) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && nth-- == 0) {
                return node;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static void click(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }

    /** The text fields (nodes with a set-text action). */
    public static List<SemanticsNode> fields(List<SemanticsNode> nodes) {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                out.add(node);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public static void type(SemanticsNode field, String text) {
        ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) field.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }
}
