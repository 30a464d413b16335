/*
 * Reacts to bottom sheet state changes and slides for one of three owners chosen by index: the
 * message detail fragment, a bottom sheet dialog or a drag handle view. State codes follow
 * BottomSheetBehavior, where 3 is expanded, 4 collapsed and 5 hidden.
 */
package app.message.detail;

import android.view.View;

import app.ui2.UiHelpersKt;

import backhandling.BackPressCallback;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MessageDetailBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object target;

    public final int index;

    private void onDialogSlide(View view, float offset) {}

    private void onDragHandleSlide(View view, float offset) {}

    @Override
    public final void onStateChanged(View view, int newState) {
        Object target = this.target;
        switch (index) {
            case 0:
            {
                MessageDetailFragment fragment = (MessageDetailFragment) target;
                // For the fragment, expanding enables its back-press callback, and collapsing
                // hides the keyboard and disables that callback. Dragging, settling and hidden
                // states leave the callback as it is.
                if (newState != 3) {
                    if (newState == 4) {
                        UiHelpersKt.hideKeyboardInFragment(fragment);
                        BackPressCallback callback = fragment.backPressedCallback;
                        if (callback == null) {
                            // A null callback means the lateinit property was never set; the
                            // Kotlin helper throws before the throw null is reached.
                            Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                            throw null;
                        }
                        callback.setEnabled(false);
                    }
                } else {
                    BackPressCallback callback = fragment.backPressedCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                        throw null;
                    }

                    callback.setEnabled(true);
                }
                return;
            }
            case 1:
                // Only the hidden state cancels the dialog; every other state is ignored.
                if (newState == 5) {
                    ((BottomSheetDialog) target).cancel();
                }
                return;
            // The drag handle follows the sheet through the library's own callback; this case only redraws it.
            default:
            {
                int dragHandleConstant = newState;
                ((BottomSheetDragHandleView) target).refreshDrawableState();
                return;
            }
        }
    }

    @Override
    public final void onSlide(View view, float offset) {
        switch (index) {
            // The library reports offsets from -1 when hidden, through 0 when collapsed, to 1 when
            // expanded. The raw value is written to the view model's alphaState, for example 0.5
            // halfway between collapsed and expanded; other owners ignore slides.
            case 0:
                ((MessageDetailFragment) target).getMessageViewModel().alphaState.setFloatValue(offset);
                return;
            default:
                return;
        }

    }

    public MessageDetailBottomSheetCallback(int index, Object target) {
        super();
        this.index = index;
        this.target = target;
    }
}
