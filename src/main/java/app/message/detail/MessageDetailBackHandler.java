package app.message.detail;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import focus.FocusHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import platform.KeyboardController;
import platform.KeyboardControllerImpl;

/**
 * With b0 at 4 the handler calls K(3). At 3 it hides the keyboard, calls a on inputState and then
 * K(4). Any other value, or a null behavior, does nothing.
 */
public final class MessageDetailBackHandler implements Function0 {

    public final FocusHandler inputState;
    public final KeyboardController sheetState;
    public final MessageDetailFragment fragment;

    @Override
    public final Object invoke() {
        MessageDetailFragment fragment = this.fragment;
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        if (behavior != null && behavior.b0 == 4) {
            behavior.K(3);
        } else if (behavior != null && behavior.b0 == 3) {
            KeyboardController sheetState = this.sheetState;
            // sheetState may be null, and the keyboard step is then skipped.
            if (sheetState != null) {
                ((KeyboardControllerImpl) sheetState).hide();
            }

            ((androidx.compose.ui.focus.b_2) this.inputState).a(8, false, true);
            BottomSheetBehavior currentBehavior = fragment.bottomSheetBehavior;
            if (currentBehavior != null) {
                currentBehavior.K(4);
            }
        }

        return Unit.INSTANCE;
    }

    public MessageDetailBackHandler(MessageDetailFragment fragment,
                                    KeyboardController sheetState, FocusHandler inputState) {
        this.fragment = fragment;
        this.sheetState = sheetState;
        this.inputState = inputState;
    }
}
