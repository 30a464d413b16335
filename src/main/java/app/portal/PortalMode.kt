package app.portal

/** Which portal the login request is for; the app only uses the new customer portal. */
enum class PortalMode {
    NEW_CUSTOMER_PORTAL,
}
