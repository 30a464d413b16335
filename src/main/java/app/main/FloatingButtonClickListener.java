/*
 * Click handler for the activity's floating button whose mode, fixed at construction, picks
 * between shrinking the extended button and launching ticket submission marked as opened from the
 * button.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitActivity;

import app.binding.DrawerBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public FloatingButtonClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    // Mode 0 collapses the fab menu once the fab is fully visible; any other mode opens ticket submission.
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerBindingBase drawerActivityBinding = mainActivity.binding;
                if (drawerActivityBinding == null) {
                    // The binding must be set before any click; otherwise this throws instead of
                    // doing nothing.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Exact comparison: while the button is still fading in, below full alpha, a click
                // leaves it extended.
                if (drawerActivityBinding.extendedFab.getAlpha() == 1.0f) {
                    drawerActivityBinding.extendedFab.shrink();
                }
                return;
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Started through the activity's launcher with the open_from_fab extra set to
                // true.
                mainActivity.activityLauncher.launch(new Intent(mainActivity, TicketSubmitActivity.class).putExtra("open_from_fab", true));
                return;
        }
    }
}
