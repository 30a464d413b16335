/*
 * Drives LoginActivity from step 1 with a mobile to the OTP step and submits codes read from the
 * stub server, which records the last code it sent to each mobile. The shared helper
 * LoginSteps.passStep1 does step 1 and returns the OTP fragment once its screen is up. Each test
 * then clicks the fragment's buttons and polls its snackbar field or the activity's next started
 * intent. A success must start MainActivity, finish LoginActivity and leave the same token in
 * ApiServiceHolder and in the process-wide login store. The @After method clears that store.
 */
package com.jaltetec.didgah.customerportal.user.account.otp;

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
import app.ui2.UiHelpersKt;
import app.user.datasource.UserLocalDataSource;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.PortalServer;
import app.network.StubServer;
import com.jaltetec.didgah.customerportal.user.account.LoginSteps;

/** OTP login from LoginActivity's step 1 against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {
    /**
     * The step-1 identifier; server.lastOtp is keyed by this same string, so both must match.
     */
    private static final String MOBILE = "09120000001";
    @Rule
    public final StubServer stub = new StubServer();
    /**
     * Taken from the rule when the test instance is built, so every test talks to the rule's own
     * server.
     */
    private final PortalServer server = stub.server;
    private LoginActivity login;
    private NavHostFragment navHost;

    /** The login store lives for the whole process: later tests start logged out. */
    @After
    public void stop() throws Exception {
        // Without this a stored login from one test would make the next LoginActivity start logged
        // in.
        OtpLogin.clearStoredLogin();
    }

    /** Step 1 with the account user's mobile; the server sends a code and opens the OTP step. */
    private AuthOtpFragment openOtpStep() throws InterruptedException {
        // setup() runs create, start and resume; the idle after it runs the posted work that puts
        // the nav host on its start destination.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navHost = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login);
        // Returns only when the OTP destination is current and its fragment has a view, so the
        // binding is usable right away.
        return LoginSteps.passStep1(navHost, MOBILE, R.id.dest_otp_authentication, AuthOtpFragment.class);
    }

    /**
     * Sets the PIN, idles so the fragment sees the new value, then clicks secondButton, the send
     * button on this screen.
     */
    private void submit(AuthOtpFragment otp, String code) {
        otp.binding.pinView.setValue(code);
        shadowOf(Looper.getMainLooper()).idle();
        otp.binding.secondButton.performClick();
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndTheSentCodeLogsIn() throws Exception {
        AuthOtpFragment otp = openOtpStep();
        // The code the server issued during step 1; null here means step 1 sent nothing.
        String code = server.lastOtp(MOBILE);
        assertNotNull("no code sent", code);
        // The subtitle shows the mobile in localized digits, so the expected text goes through the
        // same localizeDigits.
        assertEquals(UiHelpersKt.localizeDigits(MOBILE), otp.binding.subtitleText.getText().toString());
        // The resend countdown runs: the resend button waits until it ends.
        assertEquals(android.view.View.GONE, otp.binding.thirdButton.getVisibility());

        // Picks a code sure to differ from the sent one: if the server sent 00000, 11111 is used,
        // else 00000.
        String wrong = code.equals("00000") ? "11111" : "00000";
        submit(otp, wrong);
        // settingsStore is the snackbar the fragment keeps once it shows a message; waitUntil
        // polls until the server's answer has set it.
        OtpLogin.waitUntil(() -> otp.settingsStore != null);
        assertNotNull("no error shown", otp.settingsStore);
        TextView text = otp.settingsStore.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Wrong or expired code", text.getText().toString());
        // A refused code starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Edit goes back to step 1; sending the mobile again opens the OTP step anew.
        otp.binding.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // firstButton is the edit action; after one idle the back stack is at step 1 again.
        assertEquals(R.id.dest_step1_authentication, navHost.getNavController().getCurrentDestination().getId());
        AuthOtpFragment again = LoginSteps.passStep1(navHost, MOBILE, R.id.dest_otp_authentication, AuthOtpFragment.class);
        // The code read before the edit is submitted, so it must still be accepted after step 1 is
        // sent a second time.
        submit(again, code);
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda keeps it in a one-slot array
        // for the asserts below.
        OtpLogin.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("MainActivity not started", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());

        assertFalse("no token kept", ApiServiceHolder.getAuthToken().isEmpty());
        UserLocalDataSource store = OtpLogin.store();
        // runBlocking calls the suspending getter from Java; the stored record must carry the
        // token now held in memory.
        TokenRecord stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.getLoginResponse(cont));
        assertNotNull("login not stored", stored);
        assertEquals(ApiServiceHolder.getAuthToken(), stored.getToken());
    }

    @Test
    public void resendAppearsWhenTheCountdownEndsAndStartsItOver() throws Exception {
        AuthOtpFragment otp = openOtpStep();
        assertEquals(android.view.View.GONE, otp.binding.thirdButton.getVisibility());
        // Robolectric's looper clock moves 31 s; the countdown must still hide resend and show
        // 1:28 in localized digits.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertEquals("resend offered before 120 s", android.view.View.GONE, otp.binding.thirdButton.getVisibility());
        assertEquals(UiHelpersKt.localizeDigits("1:28"), String.valueOf(otp.binding.errorText.getText()));
        // 111 s in total now; the countdown reads 0:08.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(80));
        assertEquals(UiHelpersKt.localizeDigits("0:08"), String.valueOf(otp.binding.errorText.getText()));
        // 171 s in total, past the end of the countdown, so resend is shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(android.view.View.VISIBLE, otp.binding.thirdButton.getVisibility());

        otp.binding.thirdButton.performClick();
        // Resend hides the button again as the new countdown starts; the poll waits for the
        // server's answer.
        OtpLogin.waitUntil(() -> otp.binding.thirdButton.getVisibility() == android.view.View.GONE);
        assertEquals("countdown not started over", android.view.View.GONE, otp.binding.thirdButton.getVisibility());
        // The user is told the code was sent, and resend is offered again when the new countdown ends.
        assertEquals(otp.getString(R.string.otp_sent), String.valueOf(((TextView) otp.settingsStore.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText()));
        // 121 s covers a whole new countdown, after which resend is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals(android.view.View.VISIBLE, otp.binding.thirdButton.getVisibility());
        // lastOtp now gives the code sent by the resend.
        submit(otp, server.lastOtp(MOBILE));
        OtpLogin.waitUntil(login::isFinishing);
        assertTrue("the code logs in after a resend", login.isFinishing());
    }
}
