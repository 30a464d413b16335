package app.network;

import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import androidx.test.core.app.ApplicationProvider;
import app.auth.AccountRepository;
import app.dispatch2.DataStoreProvider;
import app.user.datasource.UserLocalDataSource;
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
        UserLocalDataSource store = new UserLocalDataSource(DataStoreProvider.getDataStore(ApplicationProvider.getApplicationContext()));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new AccountRepository(store, ApiServiceHolder.get(), Dispatchers.getIO()).clearSession(cont));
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
