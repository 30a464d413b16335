/*
 * Gson type token for plain Object; it captures no more specific type.
 */
package com.jaltetec.didgah.customerportal.data.datasource.user;

import com.google.gson.reflect.TypeToken;

public final class UserLocalDataSource$getJson$2$invokeSuspend$$inlined$getJsonPreference$1 extends TypeToken<Object> {
}
