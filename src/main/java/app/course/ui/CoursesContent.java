/*
 * Composable content for the courses fragment, with two roles chosen by mode. Any mode other than
 * 0 wraps the screen in AppTheme and passes it a remembered composable lambda that is a
 * CoursesContent in mode 0. Mode 0 remembers a coroutine scope tied to the composition and a
 * SnackbarHostState, reads the Android Context, and calls CoursesScreen with the fragment's view
 * model and two callbacks: CourseLoadHandler for join requests and ErrorSnackbarHandler in mode 0
 * for errors. Both callbacks share the same scope, host state and context.
 */
package app.course.ui;

import android.content.Context;

import com.jaltetec.didgah.customerportal.course.CoursesFragment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

public final class CoursesContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final CoursesFragment fragment;

    public CoursesContent(CoursesFragment coursesFragment, int mode) {
        this.mode = mode;
        this.fragment = coursesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                // The body is skipped only when the changed flags masked with 0xb equal 2 and the
                // composer reports skipping; in every other case it runs.
                if ((((Number) changed).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    Object scopeHolder = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The first composition finds the empty marker and creates the scope. Later
                    // recompositions reuse the remembered canceller, so the scope survives
                    // recomposition and is cancelled when this content leaves the composition.
                    if (scopeHolder == empty) {
                        CoroutineScope compositionScope = androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl);
                        CompositionScopedCoroutineScopeCanceller scopeCanceller = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                        composerImpl.updateRememberedValue(scopeCanceller);
                        scopeHolder = scopeCanceller;
                    }
                    CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
                    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The host state is remembered inside its own group, so the same
                    // SnackbarHostState, with any snackbar it is showing, persists across
                    // recompositions.
                    composerImpl.startReplaceGroup(-840080499);
                    Object hostStateHolder = composerImpl.rememberedValue();
                    if (hostStateHolder == empty) {
                        hostStateHolder = new SnackbarHostState();
                        composerImpl.updateRememberedValue(hostStateHolder);
                    }
                    SnackbarHostState snackbarHostState = (SnackbarHostState) hostStateHolder;
                    composerImpl.endReplaceGroup();
                    CoursesFragment coursesFragment = this.fragment;
                    // Fresh callback objects are built on each recomposition, but they capture the
                    // remembered scope and host state, so each one acts like the one before.
                    CoursesScreenKt.CoursesScreen((CoursesViewModel) coursesFragment.courseViewModel.getValue(), snackbarHostState, new CourseLoadHandler(coursesFragment, coroutineScope, snackbarHostState, context), new ErrorSnackbarHandler(coroutineScope, snackbarHostState, context, 0), androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f), composerImpl, 24632);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // rememberComposableLambda keeps one lambda under this key across
                    // recompositions, so AppTheme keeps getting the same mode-0 content for this
                    // fragment.
                    CoursesScreenKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-158090744, true, new CoursesContent(this.fragment, 0), composer, 54), composer, 6);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
