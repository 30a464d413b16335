package app.error;

import app.api.ServerError;

import com.google.gson.Gson;
import com.jaltetec.didgah.customerportal.data.api.model.ServerErrorApiModel;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns a failed call into the server's error. An HTTP error carries ServerErrorApiModel as its
 * body; a body that is not one keeps the HTTP code. A lost or refused connection is code -1. Only
 * the server's body gives a message (returnValue).
 */
public final class ErrorMapper {
    public static final int NO_CONNECTION = -1;

    private ErrorMapper() {
    }

    public static ServerError map(Exception e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            Response<?> response = http.response();
            ResponseBody body = response == null ? null : response.errorBody();
            try {
                // Read through a peek so the body stays whole for any later mapping of the same error.
                ServerErrorApiModel model = body == null ? null
                        : new Gson().fromJson(new java.io.InputStreamReader(body.source().peek().inputStream(),
                                java.nio.charset.StandardCharsets.UTF_8), ServerErrorApiModel.class);
                if (model != null) {
                    return new ServerError(model);
                }
            } catch (RuntimeException ignored) {
                // not a server error body: fall through to the HTTP code
            }
            return new ServerError(new ServerErrorApiModel(null, http.code(), null, null));
        }
        int code = e instanceof IOException ? NO_CONNECTION : 0;
        return new ServerError(new ServerErrorApiModel(null, code, null, null));
    }
}
