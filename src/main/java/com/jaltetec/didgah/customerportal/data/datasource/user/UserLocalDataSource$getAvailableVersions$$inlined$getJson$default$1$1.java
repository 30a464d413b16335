/*
 * Gson type token that captures AvailableVersions so that JSON can be deserialized into it.
 */
package com.jaltetec.didgah.customerportal.data.datasource.user;

import com.google.gson.reflect.TypeToken;

import version.AvailableVersions;

public final class UserLocalDataSource$getAvailableVersions$$inlined$getJson$default$1$1 extends
        TypeToken<AvailableVersions> {
}
