/*
 * Notifications page request; CurrentPageNumber defaults to 1 when not given.
 */
package com.jaltetec.didgah.customerportal.data.api.model.notification

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class NotificationsRequestApiModel(val CurrentPageNumber: Int = 1) : BasePostRequestApiModel()
