/*
 * Gson type token that captures TokenRecord so stored JSON can be read back as one.
 */
package com.jaltetec.didgah.customerportal.data.datasource.user;

import com.google.gson.reflect.TypeToken;

import app.account.TokenRecord;

public final class UserLocalDataSource$getLoginResponse$$inlined$getJson$default$1$1 extends TypeToken<TokenRecord> {
}
