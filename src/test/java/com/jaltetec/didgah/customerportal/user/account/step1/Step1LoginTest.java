/*
 * Drives LoginActivity's step-1 screen against the stub server and checks where each identifier
 * leads: a mobile the server does not know goes to the OTP step and "account" to the password
 * step. Empty and blank input keep the send button disabled and show the invalid-input message. An
 * identifier the server does not know and an unreachable server each show their own snackbar, and
 * step 1 stays current. Unlike the other login tests, this class clears no stored login after each
 * test.
 */
package com.jaltetec.didgah.customerportal.user.account.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;


import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PortalServer;
import app.network.StubServer;

/** The step-1 login screen against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class Step1LoginTest {
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;
    /**
     * Set by openStep1 and read by waitFor, so openStep1 must run first.
     */
    private NavController navController;

    /** Opens LoginActivity on the step-1 screen. */
    private Step1AuthenticationFragment openStep1() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the posted work that puts the nav host on its start destination before the fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment navHost = (NavHostFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_login);
        navController = navHost.getNavController();
        return (Step1AuthenticationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Idles the main looper and checks the destination up to 100 times with 50 ms sleeps, about 5
     * s; on timeout it returns quietly and the assert after it fails.
     */
    private void waitFor(int destinationId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            NavDestination current = navController.getCurrentDestination();
            if (current != null && current.getId() == destinationId) {
                return;
            }
            // The sleep gives the stub server's answer on its other thread time to arrive.
            Thread.sleep(50);
        }
    }

    @Test
    public void passwordUserOpensThePasswordStep() throws InterruptedException {
        Step1AuthenticationFragment step1 = openStep1();
        // A mobile the server does not know yet may sign up: the OTP step opens.
        step1.binding.textInput.setText("09129999999");
        shadowOf(Looper.getMainLooper()).idle();
        step1.binding.button.performClick();
        waitFor(R.id.dest_otp_authentication);
        assertEquals(R.id.dest_otp_authentication, navController.getCurrentDestination().getId());
        // Pops the OTP step to return to step 1 for the second identifier.
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        step1.binding.textInput.setText("account");
        shadowOf(Looper.getMainLooper()).idle();
        // Any non-blank identifier enables the send button.
        assertTrue("submit is enabled with an identifier", step1.binding.button.isEnabled());
        step1.binding.button.performClick();
        waitFor(R.id.dest_password_authentication);
        assertEquals(R.id.dest_password_authentication, navController.getCurrentDestination().getId());
    }

    @Test
    public void emptyIdentifierIsRefusedWithItsMessage() throws InterruptedException {
        Step1AuthenticationFragment step1 = openStep1();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(step1.binding.button.isEnabled());
        // performClick calls the listener even on a disabled view, so the refusal path runs and
        // shows its message.
        step1.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no message shown", step1.errorDialog);
        TextView text = step1.errorDialog.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(step1.getString(R.string.loginScreenError_invalidInput), text.getText().toString());
        assertEquals(R.id.dest_step1_authentication, navController.getCurrentDestination().getId());
        // Whitespace only counts as empty and keeps the button disabled.
        step1.binding.textInput.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a blank identifier is not sent", step1.binding.button.isEnabled());

        // An identifier the server does not know is refused with the portal-setting message.
        assertEquals(step1.getString(R.string.error_incorrect_portal_setting_message), sendAndReadError(step1, "nobody"));
        // A server that can't be reached shows the generic error.
        server.stop();
        assertEquals(step1.getString(R.string.custom_recycler_view_error), sendAndReadError(step1, "account"));
        assertEquals(R.id.dest_step1_authentication, navController.getCurrentDestination().getId());
    }

    /**
     * Remembers the current snackbar and waits for a different one, so a message left from an
     * earlier send is not read again; returns its text, or null if none came.
     */
    private static String sendAndReadError(Step1AuthenticationFragment step1, String identifier) throws InterruptedException {
        com.google.android.material.snackbar.Snackbar before = step1.errorDialog;
        step1.binding.textInput.setText(identifier);
        shadowOf(Looper.getMainLooper()).idle();
        step1.binding.button.performClick();
        app.network.OtpLogin.waitUntil(() -> step1.errorDialog != null && step1.errorDialog != before);
        return step1.errorDialog == null ? null : String.valueOf(((TextView) step1.errorDialog.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText());
    }
}
