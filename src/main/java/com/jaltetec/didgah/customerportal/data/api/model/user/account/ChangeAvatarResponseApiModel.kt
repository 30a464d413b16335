/*
 * Holds the avatar value returned after a change, which may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class ChangeAvatarResponseApiModel(
    val Avatar: String?
)
