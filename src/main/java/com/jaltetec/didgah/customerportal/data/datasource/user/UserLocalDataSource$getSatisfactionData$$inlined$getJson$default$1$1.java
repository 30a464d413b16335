/*
 * Gson type token that captures SatisfactionDataApiModel so stored JSON can be deserialized into
 * that API model type.
 */
package com.jaltetec.didgah.customerportal.data.datasource.user;

import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionDataApiModel;
import com.google.gson.reflect.TypeToken;

public final class UserLocalDataSource$getSatisfactionData$$inlined$getJson$default$1$1 extends TypeToken<SatisfactionDataApiModel> {
}
