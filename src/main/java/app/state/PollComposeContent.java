/*
 * Compose content function for the poll screen, with two behaviors chosen by classId. Any id other
 * than 0 wraps the content in AppTheme, passing a remembered composable lambda that is a new
 * PollComposeContent with id 0. Id 0 remembers one SnackbarHostState and collects the view model's
 * state flow as Compose state. It then passes the current PollUiState, a refresh callback and that
 * host state to PollScreen, filling the available size.
 */
package app.state;

import com.jaltetec.didgah.customerportal.poll.PollFragment;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class PollComposeContent implements Function2 {
    /**
     * 0 builds the screen content; any other value builds the themed root that hosts it.
     */
    public final int classId;
    public final PollFragment fragment;

    public PollComposeContent(PollFragment pollFragment, int classId) {
        this.classId = classId;
        this.fragment = pollFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                Composer composerImpl;
                // When the changed bits show no input changed and the composer is skipping, the
                // previous output is kept and nothing below runs.
                if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                Composer contentComposer = (Composer) composer;
                // The replace group wraps the remember, so one SnackbarHostState is created on the
                // first pass, when the slot is empty, and reused on every recomposition.
                contentComposer.startReplaceGroup(-1219547722);
                Object remembered = contentComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new SnackbarHostState();
                    contentComposer.updateRememberedValue(remembered);
                }
                SnackbarHostState hostState = (SnackbarHostState) remembered;
                contentComposer.endReplaceGroup();
                PollFragment pollFragment = this.fragment;
                // PollLazyFactory with id 2 is the refresh action, which reloads only when no load
                // is running.
                PollScreenKt.PollScreen((PollUiState) SnapshotStateKt.collectAsState(((PollViewModel) pollFragment.pollViewModel.getValue()).state, null, contentComposer, 0, 1).getValue(), new PollLazyFactory(pollFragment, 2), hostState, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f), contentComposer, 0);
                return kotlin.Unit.INSTANCE;
            default:
                Composer rootComposer = (Composer) composerObject;
                Composer rootComposerImpl;
                if ((((Number) changed).intValue() & 11) == 2 && (rootComposerImpl = (Composer) rootComposer).getSkipping()) {
                    rootComposerImpl.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                app.course.ui.CoursesScreenKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-931216486, true, new PollComposeContent(this.fragment, 0), rootComposer, 54), rootComposer, 6);
                return kotlin.Unit.INSTANCE;
        }
    }
}
