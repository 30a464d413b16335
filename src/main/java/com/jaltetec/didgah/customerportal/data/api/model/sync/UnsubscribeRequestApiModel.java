/*
 * Request body for unsubscribing; it adds no fields and carries only the inherited token.
 */
package com.jaltetec.didgah.customerportal.data.api.model.sync;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;

public final class UnsubscribeRequestApiModel extends BasePostRequestApiModel {
}
