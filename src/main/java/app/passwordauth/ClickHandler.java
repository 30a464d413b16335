/*
 * Click listener for AuthPasswordFragment whose action is fixed by the id given at construction: 0
 * submits the password, and any other id acts like a system back press on the hosting activity.
 * The fragment reference is kept for the listener's lifetime and is read again on every click.
 */
package app.passwordauth;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import androidx.activity.OnBackPressedDispatcher;

public final class ClickHandler implements View.OnClickListener {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public ClickHandler(AuthPasswordFragment authPasswordFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnBackPressedDispatcher dispatcher;
        // Any id other than 0 takes the back-press path, so a new action needs its own case before
        // default.
        switch (this.$r8$classId) {
            case 0:
                AuthPasswordFragment this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.submitPassword();
                return;
            default:
                Fragment fragment = this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so getActivity() returns null and the click
                // is dropped without error.
                if (activity != null && (dispatcher = activity.getOnBackPressedDispatcher()) != null) {
                    dispatcher.onBackPressed();
                    return;
                }
                return;
        }
    }
}
