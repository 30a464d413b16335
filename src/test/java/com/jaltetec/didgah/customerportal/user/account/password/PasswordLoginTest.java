/*
 * Drives LoginActivity from step 1 with the identifier "account", which the stub server routes to
 * the password step, then tests wrong, blank and right passwords. Errors are read from the
 * fragment's errorDialog snackbar; a success must start MainActivity, store the token and prefill
 * the next step 1. After a failed password the edit button returns to step 1, from which a mobile
 * goes through the OTP step. The last test pauses Choreographer frames to press edit while step
 * 1's exit transition is still running. The @After method clears the process-wide login store.
 */
package com.jaltetec.didgah.customerportal.user.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.account.TokenRecord;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.user.datasource.UserLocalDataSource;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;


import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;
import com.jaltetec.didgah.customerportal.user.account.LoginSteps;

/** Password login from LoginActivity's step 1 against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;
    /**
     * Set by openPasswordStep or directly by a test; tests later read the next started activity
     * from it.
     */
    private LoginActivity login;
    private NavHostFragment navHost;

    /** The login store lives for the whole process: later tests start logged out. */
    @After
    public void stop() throws Exception {
        // Keeps the stored login and identifier of one test out of the next.
        OtpLogin.clearStoredLogin();
    }

    /** Step 1 with the account user's identifier; the server sends it to the password step. */
    private AuthPasswordFragment openPasswordStep() throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navHost = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login);
        // passStep1 returns once the password destination is current and its fragment has a view.
        return LoginSteps.passStep1(navHost, "account", R.id.dest_password_authentication, AuthPasswordFragment.class);
    }

    /**
     * Types the password and idles so the button state follows the text; the assert makes a
     * disabled button fail here instead of as a silent click.
     */
    private void submit(AuthPasswordFragment password, String text) {
        password.binding.inputField.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("login is enabled with a password", password.binding.negativeButton.isEnabled());
        password.binding.negativeButton.performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndTheRightOneLogsIn() throws Exception {
        AuthPasswordFragment password = openPasswordStep();
        // messageText shows the identifier given in step 1.
        assertEquals("account", password.binding.messageText.getText().toString());

        submit(password, "not-the-password");
        // errorDialog is set when the fragment shows the server's refusal; polled because the
        // answer arrives off the main thread.
        OtpLogin.waitUntil(() -> password.errorDialog != null);
        assertNotNull("no error shown", password.errorDialog);
        TextView text = password.errorDialog.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Wrong password", text.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused password leaves no token in memory.
        assertEquals("", ApiServiceHolder.getAuthToken());

        // The same fragment takes the right password; no step-1 round is needed again.
        submit(password, "account-pass");
        Intent[] next = new Intent[1];
        OtpLogin.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("MainActivity not started", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());

        assertFalse("no token kept", ApiServiceHolder.getAuthToken().isEmpty());
        UserLocalDataSource store = OtpLogin.store();
        // runBlocking calls the suspending getter from Java; the stored record must carry the
        // in-memory token.
        TokenRecord stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.getLoginResponse(cont));
        assertNotNull("login not stored", stored);
        assertEquals(ApiServiceHolder.getAuthToken(), stored.getToken());

        // The next login's step 1 starts with the identifier filled in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new LoginActivity reads the stored identifier on the store's dispatcher, so the field
        // is filled a little later and is polled.
        com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment step1 = (com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment)
                ((NavHostFragment) again.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login)).getChildFragmentManager().getPrimaryNavigationFragment();
        OtpLogin.waitUntil(() -> "account".equals(String.valueOf(step1.binding.textInput.getText())));
        assertEquals("account", String.valueOf(step1.binding.textInput.getText()));
    }

    /** Edit after a wrong password, then the OTP step: the login sends the code alone and succeeds. */
    @Test
    public void anOtpLoginAfterAWrongPasswordLogsIn() throws Exception {
        AuthPasswordFragment password = openPasswordStep();
        submit(password, "not-the-password");
        OtpLogin.waitUntil(() -> password.errorDialog != null);
        // A blank password is refused with its message.
        password.binding.inputField.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        password.binding.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The blank input replaces the server's message with the invalid-input string in the same
        // snackbar field.
        assertEquals(password.getString(R.string.loginScreenError_invalidInput), String.valueOf(((TextView) password.errorDialog.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText()));
        // positiveButton is the edit action on this screen; it leads back to step 1.
        password.binding.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mobile now sent from step 1 opens the OTP step, and the server's last code for it
        // logs in.
        AuthOtpFragment otp = LoginSteps.passStep1(navHost, "09120000001", R.id.dest_otp_authentication, AuthOtpFragment.class);
        otp.binding.pinView.setValue(server.lastOtp("09120000001"));
        shadowOf(Looper.getMainLooper()).idle();
        otp.binding.secondButton.performClick();
        // A finishing LoginActivity marks the hand-over to MainActivity.
        OtpLogin.waitUntil(() -> login.isFinishing());
        assertTrue("the code did not log in", login.isFinishing());
    }

    /**
     * Edit as soon as the password step shows, while step 1's exit transition still runs (frames
     * paused and run by hand, as the start command runs them): step 1 stays, and another user name is
     * sent from it. The send button's text change to its spinner fades.
     */
    @Test
    public void editRightAwayStaysOnStep1() throws Exception {
        // With frames paused, transitions and fades advance only when Screens.idleUntil runs them,
        // so the test can act in the middle of a transition.
        ShadowChoreographer.setPaused(true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        navHost = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login);
        Step1AuthenticationFragment step1 = (Step1AuthenticationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        step1.binding.textInput.setText("account");
        // The send button is enabled only once the typed identifier has been seen.
        Screens.idleUntil(10, 16, () -> step1.binding.button.isEnabled());
        // One-slot array so the polling lambda can hand the alpha it saw back to the assert.
        float[] alpha = {1f};
        // The stub answers under its own lock: held, the answer waits while the spinner comes on.
        synchronized (server) {
            step1.binding.button.performClick();
            Screens.idleUntil(20, 16, () -> (alpha[0] = step1.binding.button.getAlpha()) < 1f);
        }
        // An alpha under 1 shows the fade ran and the text did not just switch.
        assertTrue("the send button's text change did not fade", alpha[0] < 1f);
        Screens.idleUntil(100, 16, () -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AuthPasswordFragment);
        // Step 1's view still exists, so its exit transition is still running when edit is
        // pressed.
        assertNotNull("step 1's view went before the edit", step1.getView());
        ((AuthPasswordFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).binding.positiveButton.performClick();
        // A condition of false runs every one of the 40 rounds, giving the back navigation and
        // transitions all the frames they need.
        Screens.idleUntil(40, 16, () -> false);
        assertEquals(R.id.dest_step1_authentication, navHost.getNavController().getCurrentDestination().getId());
        // Frames run on their own again, as passStep1's waits expect.
        ShadowChoreographer.setPaused(false);
        // Another user name sent from the same step 1 must reach the OTP step.
        LoginSteps.passStep1(navHost, "09120000001", R.id.dest_otp_authentication, AuthOtpFragment.class);
    }
}
