package com.jaltetec.didgah.customerportal.user.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.network.OtpLogin;

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

/** Test helper: LoginActivity's step 1 filled in and sent as a user does, up to the screen of the next step. */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Types [user] into the step-1 screen of [navHost], sends it and waits until [destination] shows its screen, a [type]. */
    public static <F extends Fragment> F passStep1(NavHostFragment navHost, String user, int destination, Class<F> type)
            throws InterruptedException {
        NavController navController = navHost.getNavController();
        Step1AuthenticationFragment step1 =
                (Step1AuthenticationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        step1.binding.textInput.setText(user);
        shadowOf(Looper.getMainLooper()).idle();
        step1.binding.button.performClick();
        OtpLogin.waitUntil(() -> {
            NavDestination current = navController.getCurrentDestination();
            return current != null && current.getId() == destination
                    && type.isInstance(navHost.getChildFragmentManager().getPrimaryNavigationFragment())
                    && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null;
        });
        assertEquals(destination, navController.getCurrentDestination().getId());
        return type.cast(navHost.getChildFragmentManager().getPrimaryNavigationFragment());
    }
}
