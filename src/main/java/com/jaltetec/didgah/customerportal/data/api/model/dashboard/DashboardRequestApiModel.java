/*
 * Request body for the dashboard call; it adds no fields, so it carries only the inherited token.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;

public final class DashboardRequestApiModel extends BasePostRequestApiModel {
}
