package app.account

/** The logged-in user as stored with the login response; userTypeId picks the access mode. */
data class User(
    val firstName: String? = null,
    val lastName: String? = null,
    val userTypeId: Int? = null,
)
