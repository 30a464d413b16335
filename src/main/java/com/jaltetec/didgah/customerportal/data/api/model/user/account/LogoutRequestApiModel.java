/*
 * Logout request body that adds nothing to the base POST request model.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;

public final class LogoutRequestApiModel extends BasePostRequestApiModel {
}
