/*
 * Runs one authentication step: it may first refresh product file versions from the API, then it
 * authenticates the request, and it wraps both outcomes into a Step1AuthenticationResult. Each
 * call runs on the dispatcher owned by the repository it uses. When refreshVersions is false, the
 * result carries null versions.
 */
package app.auth.step

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.repository.Repository
import version.AvailableVersions
import kotlinx.coroutines.withContext
import app.portal.PortalRequest
import app.portal.SubscriptionRecord

class RequestRunner(
    private val api: AccountRepository,
    private val storage: Repository
) {
    suspend fun fetch(request: PortalRequest, refreshVersions: Boolean): Result {
        val versionResult = if (refreshVersions) {
            withContext(storage.ioDispatcher) { storage.getLatestFileVersionsForProductsFromApi() }
        } else null

        // A failed version refresh ends the step before any authentication call is made.
        if (versionResult is ErrorResult) return versionResult

        // A null or empty token means credential authentication. Any other token goes through
        // QR-code authentication.
        val authentication = if (request.token.isNullOrEmpty()) {
            withContext(api.dispatcher) { api.authenticate(request) }
        } else {
            withContext(api.dispatcher) { api.handleQrCodeAuth(request) }
        }

        return when (authentication) {
            is SuccessResult -> SuccessResult(
                Step1AuthenticationResult(
                    (versionResult as? SuccessResult)?.data as AvailableVersions?,
                    authentication.data as SubscriptionRecord
                )
            )
            is ErrorResult -> authentication
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
