/*
 * Carries a mobile number, an encrypted code and an OTP together, and none of them may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class AuthOtpWithQrCodeRequestApiModel(
    val Mobile: String,
    val EncryptedCode: String,
    val OTP: String
)
