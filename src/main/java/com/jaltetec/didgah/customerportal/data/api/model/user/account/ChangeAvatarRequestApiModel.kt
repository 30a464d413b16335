/*
 * Carries the file id chosen as the new avatar, and the id may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class ChangeAvatarRequestApiModel(
    val FileId: String?
) : BasePostRequestApiModel()
