package account

import enums.UserRole

/** The signed-in user as the login response gives it; avatar is null when none is set. */
data class UserInfo(
    val fullName: String,
    val jobTitle: String,
    val level: String,
    val avatar: String?,
    val email: String,
    val customerId: String,
    val userRole: UserRole?,
)
