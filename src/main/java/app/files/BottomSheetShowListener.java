/*
 * Runs when the action sheet's dialog is shown and sets the bottom sheet's peek height, so the
 * collapsed sheet is as tall as the header plus the action list. It reads the fragment's binding
 * and therefore relies on the fragment's view existing at show time.
 */
package app.files;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.files.ActionSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.reflect.KProperty;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ActionBottomSheetFragment fragment;

    public BottomSheetShowListener(ActionBottomSheetFragment actionBottomSheetFragment) {
        this.fragment = actionBottomSheetFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        KProperty[] properties = ActionBottomSheetFragment.PROPERTIES;
        ActionBottomSheetFragment actionBottomSheetFragment = this.fragment;
        // The cast to BottomSheetDialog matches the dialog type that onCreateDialog returns.
        Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
        // design_bottom_sheet is the Material container that holds the sheet content; if it is not
        // found, nothing changes.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            // Size the sheet to fit the header and the action list
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            ActionSheetBinding listBinding = actionBottomSheetFragment.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int height = ((RecyclerView) listBinding.r).getHeight();
            ActionSheetBinding headerBinding = actionBottomSheetFragment.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Worked example: a 48 px header and a 300 px list give a peek height of 348 px.
            behavior.setPeekHeight(((TextView) headerBinding.s).getHeight() + height);
        }
    }
}
