package app.error;

import app.api.ServerError;
import com.google.gson.Gson;
import com.jaltetec.didgah.customerportal.data.api.model.ServerErrorApiModel;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Maps a failure to the server's error model: an HTTP error whose body is a ServerErrorApiModel
 * gives that model; any other failure gives reference code -1 with the exception message.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static ServerError map(Exception exception) {
        if (exception instanceof HttpException) {
            Response<?> response = ((HttpException) exception).response();
            ResponseBody body = response != null ? response.errorBody() : null;
            if (body != null) {
                try {
                    ServerErrorApiModel model = new Gson().fromJson(body.charStream(), ServerErrorApiModel.class);
                    if (model != null) {
                        return new ServerError(model);
                    }
                } catch (RuntimeException ignored) {
                    // not a server error body
                }
            }
            return new ServerError(new ServerErrorApiModel(null, ((HttpException) exception).code(), null, exception.getMessage()));
        }
        return new ServerError(new ServerErrorApiModel(null, -1, null, exception.getMessage()));
    }
}
