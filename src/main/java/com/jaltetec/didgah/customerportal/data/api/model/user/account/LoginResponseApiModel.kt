/*
 * Holds a token and user info, and either one may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class LoginResponseApiModel(
    val token: String?,
    val UserInfo: UserInfoApiModel?
)
