/*
 * Carries a user's account fields, each one nullable, with the property names kept in PascalCase.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account

data class UserInfoApiModel(
    val FullName: String?,
    val JobTitle: String?,
    val Level: String?,
    val Avatar: String?,
    val Email: String?,
    val CustomerId: String?,
    val UserRole: Int?
)
