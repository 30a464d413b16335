/*
 * Gson type token that keeps the generic List of ProductUiModel type, which a plain Class object
 * cannot express.
 */
package com.jaltetec.didgah.customerportal.data.datasource.user;

import com.google.gson.reflect.TypeToken;

import app.product2.ProductUiModel;

import java.util.List;

public final class UserLocalDataSource$getProducts$$inlined$getJson$default$1$1 extends TypeToken<List<? extends ProductUiModel>> {
}
