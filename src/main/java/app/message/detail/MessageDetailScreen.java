/*
 * Composes the message detail screen. It reads the keyboard controller and focus manager from the
 * current composition, then renders MessageDetailContent inside AppTheme through a remembered
 * composable lambda. The state and fragment given at construction pass straight through to the
 * content.
 */
package app.message.detail;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.runtime.Composer;
import app.course.ui.CoursesScreenKt;
import androidx.compose.runtime.CompositionLocal;

public final class MessageDetailScreen implements Function2 {

    public final MessageDetailUiState state;
    public final MessageDetailFragment fragment;

    public MessageDetailScreen(MessageDetailUiState state,
                               MessageDetailFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Both locals are consumed from this composer, so the content gets the values in
            // effect at this point of the tree. The keyboard controller may be null, and the back
            // handler checks for that.
            CompositionLocal keyboardKey = CompositionLocalsKt.getLocalSoftwareKeyboardController();
            Composer local = composer;
            SoftwareKeyboardController sheetState = (SoftwareKeyboardController) local.consume(keyboardKey);
            FocusManager inputState = (FocusManager) local.consume(CompositionLocalsKt.getLocalFocusManager());
            // Remembering the lambda keeps one composable instance across recompositions of this
            // screen, keyed by the fixed id given.
            CoursesScreenKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1525392316, true, new MessageDetailContent(this.state, this.fragment, sheetState, inputState), local, 54), local, 6);
        }

        return Unit.INSTANCE;
    }

}
