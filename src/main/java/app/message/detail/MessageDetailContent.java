/*
 * Composes the message form for one captured UI state and wires the fragment into its callbacks.
 * When not skipped, it builds an answer-submitting action, the back handler and a sheet offset
 * provider. It then passes them, with the form state and the loading flag, to MessageForm. These
 * callback objects are created anew on each run and hold the fragment, keyboard controller and
 * focus manager given at construction.
 */
package app.message.detail;

import androidx.compose.runtime.Composer;
import app.state.FormUiState;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.SoftwareKeyboardController;


public final class MessageDetailContent implements Function2 {

    public final MessageDetailUiState state;
    public final MessageDetailFragment fragment;
    public final SoftwareKeyboardController sheetState;
    public final FocusManager inputState;

    public MessageDetailContent(MessageDetailUiState state,
                                MessageDetailFragment fragment,
                                SoftwareKeyboardController sheetState,
                                FocusManager inputState) {
        this.state = state;
        this.fragment = fragment;
        this.sheetState = sheetState;
        this.inputState = inputState;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Skipping happens only when the masked change flags equal 2 and the composer reports
        // skipping; any other case recomposes the form.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MessageDetailUiState uiState = this.state;
            FormUiState formUiState = uiState.formUiState;
            MessageDetailFragment fragment = this.fragment;
            // Index 0 makes MessageDetailActions submit poll answers through the fragment's view
            // model, and it ignores them while the state is loading.
            MessageDetailActions onAction = new MessageDetailActions(0, fragment);
            MessageDetailBackHandler onBackHandler = new MessageDetailBackHandler(
                    fragment,
                    sheetState,
                    inputState
            );
            // The provider reads the view model's alpha value each time the form calls it, rather
            // than taking a value copied here.
            MessageDetailSheetOffsetProvider sheetValue = new MessageDetailSheetOffsetProvider(fragment);
            MessageFormKt.MessageForm(formUiState,
                    onAction,
                    uiState.loading,
                    onBackHandler,
                    sheetValue,
                    null,
                    composer,
                    8);
        }
        return Unit.INSTANCE;
    }

}
