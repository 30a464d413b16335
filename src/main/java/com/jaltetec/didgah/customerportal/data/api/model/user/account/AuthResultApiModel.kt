/*
 * Holds an auth result as a numeric status plus an OTP that may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class AuthResultApiModel(
    val OTP: String?,
    val Status: Int
)
