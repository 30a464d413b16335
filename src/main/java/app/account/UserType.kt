package app.account

/** Access mode of the logged-in user, as the server's userTypeId gives it. */
object UserType {
    const val ACCOUNT_USER = 1
}
