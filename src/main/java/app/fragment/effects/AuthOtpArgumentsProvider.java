package app.fragment.effects;

import android.os.Bundle;
import android.support.v4.media.session.g_2;

import functions.ClickAction;

import androidx.fragment.app.Fragment;

import bg.CoroutineLambda;

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

/**
 * Supplies the fragment's navigation inputs by action. Case 0 gives the arguments Bundle, case 1
 * the result of g_2.t(...).f with a fixed id, and any other value the fragment itself.
 */
public final class AuthOtpArgumentsProvider extends CoroutineLambda implements ClickAction {

    public final int action;

    public final AuthOtpFragment fragment;

    public AuthOtpArgumentsProvider(AuthOtpFragment authOtpFragment, int action)
    {
        super(0);
        this.action = action;
        this.fragment = authOtpFragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                final Fragment fragment = this.fragment;
                final Bundle arguments = fragment.v;
                // Arguments are required. A fragment created without them fails here, before
                // fromBundle is reached.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            case 1:
                return g_2.t(this.fragment).f(2131362156);
            default:
                return this.fragment;
        }
    }
}
