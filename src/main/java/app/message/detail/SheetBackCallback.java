package app.message.detail;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back on the message detail while its form sheet is expanded collapses the sheet (the message
 * case of the back-press lambdas). With no sheet set up, back does nothing here.
 */
public final class SheetBackCallback implements Function1<OnBackPressedCallback, Object> {
    public final MessageDetailFragment fragment;

    public SheetBackCallback(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(OnBackPressedCallback callback) {
        BottomSheetBehavior sheet = fragment.bottomSheetBehavior;
        if (sheet != null) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return Unit.INSTANCE;
    }
}
