/*
 * Starts QR-code login for AccountRepository.handleQrCodeAuth: it sends only the request's
 * identifier as Mobile with the shared cookie and wraps the reply in a SubscriptionRecord, the
 * same type the password login's first step returns.
 */
package app.auth

import app.portal.PortalRequest
import app.portal.SubscriptionRecord
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthWithQrCodeRequestApiModel
import kotlinx.coroutines.CoroutineScope

internal class QrAuthContinuation(
    private val repository: AccountRepository,
    private val request: PortalRequest,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        val dto = AuthWithQrCodeRequestApiModel(Mobile = request.identifier)
        val resp = repository.client.authWithQrCode(cookie = ApiService.authCookie, request = dto)
        SuccessResult(SubscriptionRecord(resp))
    } catch (e: Exception) {
        // Any exception from building the DTO or from the call comes back as an ErrorResult.
        ErrorResult(e)
    }
}
