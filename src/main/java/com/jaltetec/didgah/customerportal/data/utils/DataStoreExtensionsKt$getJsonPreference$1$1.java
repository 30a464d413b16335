/*
 * Empty Gson TypeToken subclass whose captured type argument is Object.
 */
package com.jaltetec.didgah.customerportal.data.utils;

import com.google.gson.reflect.TypeToken;

public final class DataStoreExtensionsKt$getJsonPreference$1$1 extends TypeToken<Object> {
}
