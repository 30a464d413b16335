package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.list.MessagesViewModelFactory;
import app.main.SatisfactionViewModel;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helper: shows a screen (fragment) as the content of a new started activity, reads it and waits on it. */
public final class Screens {
    private Screens() {
    }

    /** Shows [screen] in a new activity; returns the activity. */
    public static AppCompatActivity show(Fragment screen) {
        return show(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), screen);
    }

    /** Shows [screen] in a new activity that holds the shell's view model, as MainActivity makes it before its screens ask for it. */
    public static AppCompatActivity showInShell(Fragment screen) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shellModel(activity);
        return show(activity, screen);
    }

    /** The shell's view model of [activity], made as MainActivity makes it (it loads the stored user). */
    public static SatisfactionViewModel shellModel(AppCompatActivity activity) {
        return new ViewModelProvider(activity, new MessagesViewModelFactory(activity.getApplication())).get(SatisfactionViewModel.class);
    }

    /** Shows [screen] as the activity's content. */
    public static AppCompatActivity show(AppCompatActivity activity, Fragment screen) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return activity;
    }

    /** Adds the texts of the text views in [view] (itself and all below it) to [out]; returns [out]. */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Sleeps [millis] and runs the main looper's clock on as long, at most [steps] times, until [done] holds. */
    public static void idleUntil(int steps, int millis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache, and each test has its own data dir:
     * a test that makes content uris starts without the roots of an earlier test.
     */
    public static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** Waits for the survey's form, rates it [score] and sends it (what the survey screen's Send does). */
    public static void sendRating(app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel survey, float score) throws InterruptedException {
        idleUntil(200, 50, () -> ((app.ticket.satisfactionsurvey.SatisfactionSurveyUiState) survey.uiState.getValue()).satisfactionFormUiState != null);
        Object form = ((app.ticket.satisfactionsurvey.SatisfactionSurveyUiState) survey.uiState.getValue()).satisfactionFormUiState;
        org.junit.Assert.assertNotNull("survey loaded", form);
        ((app.ticket.satisfactionsurvey.SatisfactionFormState) form).getScoreFlow().setValue(score);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.ticket.satisfactionsurvey.SatisfactionLoaderKt.sendSatisfaction(survey, cont));
    }

    /** What [source] loads as page [key] (20 rows a page, as the lists ask); the load's error fails the cast. */
    @SuppressWarnings("unchecked")
    public static List<?> page(androidx.paging.PagingSource<Integer, ?> source, int key) throws InterruptedException {
        Object loaded = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ((androidx.paging.PagingSource<Integer, Object>) source).load(new androidx.paging.PagingSource.LoadParams.Append<Integer>(key, 20, false), cont));
        return ((androidx.paging.PagingSource.LoadResult.Page<?, ?>) loaded).getData();
    }
}
