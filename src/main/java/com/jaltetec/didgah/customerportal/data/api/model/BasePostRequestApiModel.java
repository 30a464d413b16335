package com.jaltetec.didgah.customerportal.data.api.model;

import bg.l_2;

/**
 * Base for post request bodies that carry a token.
 */
public class BasePostRequestApiModel {
    public String token;

    public final String getToken() {

        String uninitPropValue = token;

        // If setToken was never called, this getter throws rather than returning null.
        if (uninitPropValue == null) {
            l_2.n("token");
            throw null;
        }
        return uninitPropValue;

    }

    public final void setToken(String tokenValue) {

        l_2.g(tokenValue, "<set-?>");
        token = tokenValue;

    }
}
