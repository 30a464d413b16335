/*
 * Base for outgoing API requests: the token is read from SchedulerFactory.token when the object is
 * constructed, and createRequest stamps it onto the model each subclass builds in createModel.
 */
package app.api;

import apiclient.SchedulerFactory;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiRequest {
    public final String token;

    public ApiRequest() {
        this(0);
    }

    public ApiRequest(int i) {
        String token = SchedulerFactory.token;
        Intrinsics.checkNotNullParameter(token, "token");

        this.token = token;
    }

    public final BasePostRequestApiModel createRequest() {

        BasePostRequestApiModel model = createModel();
        // The token is written after createModel returns, so any token a subclass sets there is
        // overwritten.
        model.setToken(token);

        return model;
    }

    public abstract BasePostRequestApiModel createModel();
}
