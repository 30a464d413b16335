/*
 * Request body with a single mobile number, which is required and never null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class AuthWithQrCodeRequestApiModel(
    val Mobile: String
)
