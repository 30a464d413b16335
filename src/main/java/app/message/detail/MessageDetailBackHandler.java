/*
 * Acts as the back action for the message detail sheet. It toggles the fragment's bottom sheet
 * between collapsed and expanded, and hides the keyboard and clears focus before collapsing.
 */
package app.message.detail;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * With the sheet collapsed (4) the handler expands it (3). Expanded, it hides the keyboard, clears focus and then
 * collapses it (4). Any other state, or a null behavior, does nothing.
 */
public final class MessageDetailBackHandler implements Function0 {

    public final FocusManager inputState;
    public final SoftwareKeyboardController sheetState;
    public final MessageDetailFragment fragment;

    @Override
    public final Object invoke() {
        MessageDetailFragment fragment = this.fragment;
        // The behavior is read from the fragment on every call, so a sheet created after this
        // handler was built is still seen.
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        if (behavior != null && behavior.getState() == 4) {
            behavior.setState(3);
        } else if (behavior != null && behavior.getState() == 3) {
            // The keyboard controller may be null, and the hide step is then skipped.
            SoftwareKeyboardController sheetState = this.sheetState;
            if (sheetState != null) {
                ((SoftwareKeyboardController) sheetState).hide();
            }

            ((FocusManager) this.inputState).clearFocus(false);
            // Collapsing comes last, after the keyboard is hidden and focus is cleared; the
            // behavior is fetched again and null-checked before use.
            BottomSheetBehavior currentBehavior = fragment.bottomSheetBehavior;
            if (currentBehavior != null) {
                currentBehavior.setState(4);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The keyboard controller is stored as sheetState and the focus manager as inputState, and the
     * constructor takes them in a different order from the fields.
     */
    public MessageDetailBackHandler(MessageDetailFragment fragment,
                                    SoftwareKeyboardController sheetState, FocusManager inputState) {
        this.fragment = fragment;
        this.sheetState = sheetState;
        this.inputState = inputState;
    }
}
