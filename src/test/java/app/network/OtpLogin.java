package app.network;

import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import androidx.test.core.app.ApplicationProvider;
import app.account.TokenRecord;
import app.auth.AccountRepository;
import app.dispatch2.DataStoreProvider;
import app.user.datasource.UserLocalDataSource;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import stubs.PortalServer;

/** Signs a user in on the server replacement by OTP (the two login calls) and keeps its token. */
public final class OtpLogin {
    private OtpLogin() {
    }

    public static LoginResponseApiModel signIn(PortalServer server, String mobile) throws InterruptedException {
        ApiService api = ApiServiceHolder.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.login(
                ApiServiceHolder.getAuthCookie(), new LoginRequestApiModel(mobile, null, null, "device", 1), cont));
        String otp = server.lastOtp(mobile);
        LoginResponseApiModel session = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.loginSession(
                ApiServiceHolder.getAuthCookie(), new LoginRequestApiModel(mobile, otp, null, "device", 1), cont));
        ApiServiceHolder.setAuthToken(session.getToken());
        return session;
    }

    /** Signs out as the app does (AccountRepository.clearSession): the stored login outlives a test in this process. */
    public static void clearStoredLogin() throws InterruptedException {
        UserLocalDataSource store = store();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new AccountRepository(store, ApiServiceHolder.get(), Dispatchers.getIO()).clearSession(cont));
    }

    /** Stores the login as the login screens do (TokenRepository.fetchToken). */
    public static void storeLogin(LoginResponseApiModel session) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> store().saveValue(UserLocalDataSource.loginResponseKey, new TokenRecord(session), cont));
    }

    /** Empties the login store: it outlives a test in this process, so the next test starts logged out. */
    public static void clearStore() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PreferencesKt.edit(store().getDataStore(), (prefs, c) -> { prefs.clear(); return Unit.INSTANCE; }, cont));
    }

    /** The app's login store. */
    public static UserLocalDataSource store() {
        return new UserLocalDataSource(DataStoreProvider.getDataStore(ApplicationProvider.getApplicationContext()));
    }

    /** Runs the main looper (and lets the IO threads work) until [done] holds or 10 s pass. */
    public static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
