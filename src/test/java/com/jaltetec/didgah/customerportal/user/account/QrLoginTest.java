package com.jaltetec.didgah.customerportal.user.account;

import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.account.TokenRecord;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.user.datasource.UserLocalDataSource;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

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

/**
 * QR login. The deep link opens MainActivity logged out, which hands the code to LoginActivity;
 * step 1 and the OTP step then take the QR calls of the server replacement in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {
    private static final String MOBILE = "09120000001";
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;
    private LoginActivity login;
    private NavHostFragment navHost;

    /** The login store lives for the whole process: later tests start logged out. */
    @After
    public void stop() throws Exception {
        OtpLogin.clearStoredLogin();
    }

    /** The QR link opens MainActivity logged out; it starts LoginActivity with the code. */
    private Intent loginFromLink(String code) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("acmecorp-app://login_with_qr_code?encrypted_code=" + code))
                .setClassName(ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent[] next = new Intent[1];
        OtpLogin.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("MainActivity started no activity", next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(code, next[0].getStringExtra("encrypted_code"));
        return next[0];
    }

    /** Step 1 with the user's mobile, then the code the server sent on the OTP step. */
    private AuthOtpFragment sendCode(Intent loginIntent) throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navHost = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login);
        AuthOtpFragment otp = LoginSteps.passStep1(navHost, MOBILE, R.id.dest_otp_authentication, AuthOtpFragment.class);
        otp.binding.pinView.setValue(server.lastOtp(MOBILE));
        shadowOf(Looper.getMainLooper()).idle();
        otp.binding.secondButton.performClick();
        return otp;
    }

    /** A QR login's step 1 asks for a mobile (the QR calls send it): phone hint and keyboard, no stored user name. */
    @Test
    public void theQrStepAsksForAMobile() throws Exception {
        UserLocalDataSource store = OtpLogin.store();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.savePreference(UserLocalDataSource.userInfoKey, "account", cont));
        login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("encrypted_code", "QR-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navHost = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_login);
        Step1AuthenticationFragment step1 = (Step1AuthenticationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 40; i++) { // the stored identifier is read on the store's dispatcher
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(login.getString(R.string.step1_hint_phone), String.valueOf(step1.binding.inputLayout.getHint()));
        assertEquals(InputType.TYPE_CLASS_PHONE, step1.binding.textInput.getInputType());
        assertEquals("", step1.binding.textInput.getText().toString());
        // A stored mobile is offered.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.savePreference(UserLocalDataSource.userInfoKey, MOBILE, cont));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("encrypted_code", "QR-1")).setup().get();
        Step1AuthenticationFragment step1Again = (Step1AuthenticationFragment) ((NavHostFragment) again.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_login)).getChildFragmentManager().getPrimaryNavigationFragment();
        OtpLogin.waitUntil(() -> MOBILE.equals(String.valueOf(step1Again.binding.textInput.getText())));
        assertEquals(MOBILE, String.valueOf(step1Again.binding.textInput.getText()));
    }

    @Test
    public void aStaleCodeIsRefusedAndTheIssuedOneLogsIn() throws Exception {
        // A code the server did not issue for this user: the OTP step is refused with its error.
        AuthOtpFragment refused = sendCode(loginFromLink("not-issued"));
        OtpLogin.waitUntil(() -> refused.settingsStore != null);
        assertNotNull("no error shown", refused.settingsStore);
        TextView text = refused.settingsStore.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("The QR code is not valid", text.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        String code = server.issueQrCode(MOBILE);
        sendCode(loginFromLink(code));
        Intent[] next = new Intent[1];
        OtpLogin.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("MainActivity not started", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity gets the link back, to open the ticket submit screen logged in.
        assertEquals(code, next[0].getData().getQueryParameter("encrypted_code"));
        assertTrue(login.isFinishing());

        assertFalse("no token kept", ApiServiceHolder.getAuthToken().isEmpty());
        UserLocalDataSource store = OtpLogin.store();
        TokenRecord stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.getLoginResponse(cont));
        assertNotNull("login not stored", stored);
        assertEquals(ApiServiceHolder.getAuthToken(), stored.getToken());
    }
}
