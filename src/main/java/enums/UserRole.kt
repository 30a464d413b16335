package enums

import app.common.ValueProvider

/**
 * The signed-in user's role as the login response's UserRole code gives it; the code picks the
 * navigation graph (account or issuer access, see app.account.UserType).
 */
enum class UserRole(private val code: Int) : ValueProvider {
    ACCOUNT_USER(1),
    ISSUER_USER(2);

    override fun getValue(): Any = code
}
