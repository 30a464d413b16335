package app.account

/** The server's logout message, or null when the server could not be reached. */
class LogoutRecord(val message: String?)
