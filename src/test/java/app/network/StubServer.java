package app.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltetec.didgah.customerportal.data.api.model.user.account.LoginResponseApiModel;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import stubs.PortalServer;

/**
 * Test rule: the server replacement on a free port for each test, the API pointed at it with no token
 * and, given a mobile, that user signed in ({@link OtpLogin#signIn}); all before the test's @Before.
 * The server stops after the test's @After.
 */
public final class StubServer implements TestRule {
    public final PortalServer server;
    private final String mobile;
    /** The sign-in's session (null without a mobile). */
    public LoginResponseApiModel session;

    public StubServer() {
        this(null);
    }

    public StubServer(String mobile) {
        try {
            server = new PortalServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.mobile = mobile;
    }

    /** The value [user] answered to field [fieldId] of poll [pollId], as the server stored it, or null. */
    public JsonElement answered(String user, String pollId, int fieldId) {
        JsonObject answer = server.pollAnswer(user, pollId);
        if (answer == null) {
            return null;
        }
        for (JsonElement f : answer.getAsJsonArray("Fields")) {
            if (f.getAsJsonObject().get("FieldId").getAsInt() == fieldId) {
                return f.getAsJsonObject().get("FieldValue");
            }
        }
        return null;
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                server.start();
                try {
                    ApiServiceHolder.setBaseUrl(server.baseUrl());
                    ApiServiceHolder.setAuthToken("");
                    if (mobile != null) {
                        session = OtpLogin.signIn(server, mobile);
                    }
                    test.evaluate();
                } finally {
                    server.stop();
                }
            }
        };
    }
}
