package com.jaltetec.didgah.customerportal.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import app.account.TokenRecord;
import app.auth.AccountRepository;
import app.dispatch2.DataStoreProvider;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.support.LogoutCleaner;
import app.user.datasource.UserLocalDataSource;
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import stubs.PortalServer;

/**
 * J19 logout, taken through the app's own logout clean-up (LogoutCleaner over AccountRepository)
 * while SettingsFragment is still out of the build: a stored login is signed out on the server
 * and cleared on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private PortalServer server;

    @Before
    public void start() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void confirmedLogoutSignsOutAndClearsTheStoredLogin() throws Exception {
        ApiService api = ApiServiceHolder.get();
        LoginResponseApiModel session = OtpLogin.signIn(server, "09120000001");
        String token = session.getToken();

        UserLocalDataSource store = new UserLocalDataSource(DataStoreProvider.getDataStore(ApplicationProvider.getApplicationContext()));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> store.saveValue(UserLocalDataSource.loginResponseKey, new TokenRecord(session), cont));
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.isLoggedIn(cont)));

        AccountRepository account = new AccountRepository(store, api, Dispatchers.getIO());
        // What LogoutCoroutine runs once the logout dialog is confirmed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new LogoutCleaner(account, store).deleteTokenAndClearData(cont));

        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.isLoggedIn(cont)));
        assertEquals("", ApiServiceHolder.getAuthToken());
        // The old token no longer opens the server.
        BasePostRequestApiModel body = new BasePostRequestApiModel();
        body.setToken(token);
        ApiServiceHolder.setAuthToken(token);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> api.getProducts(ApiServiceHolder.getBaseUrl(), body, cont));
            fail("the signed-out token must be refused");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
