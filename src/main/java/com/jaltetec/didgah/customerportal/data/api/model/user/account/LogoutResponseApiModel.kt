/*
 * Holds only a message string, which may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class LogoutResponseApiModel(
    val message: String?
)
