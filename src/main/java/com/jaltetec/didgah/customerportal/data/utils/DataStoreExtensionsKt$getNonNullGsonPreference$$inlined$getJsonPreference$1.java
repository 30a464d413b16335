/*
 * Empty Gson TypeToken subclass whose captured type argument is Object.
 */
package com.jaltetec.didgah.customerportal.data.utils;

import com.google.gson.reflect.TypeToken;

public final class DataStoreExtensionsKt$getNonNullGsonPreference$$inlined$getJsonPreference$1 extends TypeToken<Object> {
}
