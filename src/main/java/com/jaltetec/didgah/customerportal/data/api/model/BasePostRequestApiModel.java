/*
 * Base for request bodies that carry a token. getToken throws UninitializedPropertyAccessException
 * while the token is still null, and setToken rejects a null value.
 */
package com.jaltetec.didgah.customerportal.data.api.model;

import kotlin.jvm.internal.Intrinsics;

public class BasePostRequestApiModel {
    /**
     * Starts as null; only a non-null value can be stored through setToken.
     */
    public String token;

    public final String getToken() {

        String uninitPropValue = token;

        if (uninitPropValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
            throw null;
        }
        return uninitPropValue;

    }

    public final void setToken(String tokenValue) {

        Intrinsics.checkNotNullParameter(tokenValue, "<set-?>");
        token = tokenValue;

    }
}
