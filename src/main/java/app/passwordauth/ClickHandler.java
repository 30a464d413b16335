package app.passwordauth;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.e0_2;

import bg.l_2;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import d.t_2;

/**
 * Id 0 submits the login; every other id goes back through the activity's dispatcher.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int $r8$classId;
    public final AuthPasswordFragment f$0;

    public ClickHandler(AuthPasswordFragment authPasswordFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = authPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        t_2 dispatcher;
        switch (this.$r8$classId) {
            case 0:
                AuthPasswordFragment this$0 = this.f$0;
                l_2.g(this$0, "this$0");
                this$0.submitLogin();
                return;
            default:
                e0_2 fragment = this.f$0;
                l_2.g(fragment, "this$0");
                ComponentActivity activity = fragment.l();
                // A detached fragment or missing dispatcher makes the click a no-op.
                if (activity != null && (dispatcher = activity.j()) != null) {
                    dispatcher.b();
                    return;
                }
                return;
        }
    }
}
