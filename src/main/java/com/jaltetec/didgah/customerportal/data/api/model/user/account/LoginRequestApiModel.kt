/*
 * Identifier, device id and push type are required, while OTP and password may each be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class LoginRequestApiModel(
    val Identifier: String,
    val OTP: String?,
    val Password: String?,
    val DeviceId: String,
    val PushType: Int
)
