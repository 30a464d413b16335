package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ServerError;
import app.error.ErrorMapper;
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.product.ProductsResponseApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthResultApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import stubs.PortalServer;
import app.network.StubServer;

/** The error paths of the network layer against the server replacement in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorPathsTest {
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;

    private static BasePostRequestApiModel tokenBody() {
        BasePostRequestApiModel body = new BasePostRequestApiModel();
        body.setToken(ApiServiceHolder.getAuthToken());
        return body;
    }

    private static ProductsResponseApiModel products() throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiServiceHolder.get().getProducts(ApiServiceHolder.getBaseUrl(), tokenBody(), cont));
    }

    @Test
    public void refusedTokenIsMappedToTheServerMessage() throws Exception {
        ApiServiceHolder.setAuthToken("not-a-token");
        try {
            products();
            fail("a call with a refused token must fail");
        } catch (HttpException e) {
            assertEquals(401, e.code());
            ServerError error = ErrorMapper.map(e);
            assertEquals(401, error.referenceCode);
            assertEquals("Your session has expired; please sign in again", error.returnValue);
            assertNotNull(error.referenceSoftwareGuid);
        }
    }

    @Test
    public void otpLoginGivesATokenThatEveryCallReads() throws Exception {
        ApiService api = ApiServiceHolder.get();
        AuthResultApiModel step1 = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.login(
                ApiServiceHolder.getAuthCookie(), new LoginRequestApiModel("09120000001", null, null, "device", 1), cont));
        assertEquals(3, step1.getStatus());
        String otp = server.lastOtp("09120000001");
        LoginResponseApiModel step2 = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.loginSession(
                ApiServiceHolder.getAuthCookie(), new LoginRequestApiModel("09120000001", otp, null, "device", 1), cont));
        ApiServiceHolder.setAuthToken(step2.getToken());
        assertEquals(step2.getToken(), apiclient.SchedulerFactory.token);
        assertTrue(ApiServiceHolder.getAuthCookie().startsWith("sid="));
        assertEquals(3, products().getProducts().size());
    }

    @Test
    public void droppedConnectionIsAnErrorNotACrash() {
        server.stop();
        try {
            products();
            fail("a call to a stopped server must fail");
        } catch (Exception e) {
            ServerError error = ErrorMapper.map(e);
            assertEquals(ErrorMapper.NO_CONNECTION, error.referenceCode);
            // The user reads the generic error, not the connection's own message.
            android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
            assertEquals(context.getString(com.jaltetec.didgah.customerportal.R.string.custom_recycler_view_error),
                    errors.ErrorMessages.getErrorText(context, e));
        }
    }
}
