package app.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jaltetec.didgah.customerportal.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the login steps' lazies ask for (the cases of app.passwordauth.LazyHolder / ProviderSupplier
 * and app.fragment.effects.AuthOtpArgumentsProvider): kind 0 the fragment's arguments (required),
 * 1 the login graph's back-stack entry (so PortalViewModel is the one step 1 filled in), 2 the
 * fragment itself, any other kind the view-model factory.
 */
public final class LoginStepOwner extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public LoginStepOwner(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            case 1:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.main_navigation);
            case 2:
                return fragment;
            default:
                return new ViewModelFactory(fragment.requireActivity(), null, null, 6);
        }
    }
}
