package app.fragment.effects;

import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

/**
 * Supplies the fragment's navigation inputs by action. Case 0 gives the arguments Bundle, case 1
 * the login graph's back-stack entry (PortalViewModel's owner), and any other value the fragment itself.
 */
public final class AuthOtpArgumentsProvider extends Lambda implements Function0 {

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
                final Bundle arguments = fragment.getArguments();
                // Arguments are required. A fragment created without them fails here, before
                // fromBundle is reached.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            case 1:
                return NavHostFragment.findNavController(this.fragment).getBackStackEntry(2131362156);
            default:
                return this.fragment;
        }
    }
}
