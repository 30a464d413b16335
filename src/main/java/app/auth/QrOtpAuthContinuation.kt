package app.auth

import app.portal.PortalRequest
import app.account.TokenRecord
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.user.account.AuthOtpWithQrCodeRequestApiModel
import kotlinx.coroutines.CoroutineScope

internal class QrOtpAuthContinuation(
    private val repository: AccountRepository,
    private val request: PortalRequest,
) : suspend (CoroutineScope) -> Result {

    override suspend fun invoke(scope: CoroutineScope): Result = try {
        // The OTP and the encrypted code must be set; a null one throws NullPointerException here, which the
        // catch turns into an ErrorResult instead of reaching the caller.
        val dto = AuthOtpWithQrCodeRequestApiModel(
            Mobile   = request.identifier,
            OTP      = (request.otpCode ?: request.otp)!!,
            EncryptedCode = request.encryptedCode!!,
        )
        val resp = repository.client.authOtpWithQrCode(cookie = ApiService.authCookie, request = dto)
        SuccessResult(TokenRecord(resp))
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
