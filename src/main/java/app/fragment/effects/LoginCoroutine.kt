package app.fragment.effects

import app.api.ErrorResult
import app.api.SuccessResult
import app.portal.PortalRequest
import app.ui2.FailureResult
import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus
import kotlinx.coroutines.CoroutineScope
import version.AvailableVersions
import kotlin.coroutines.Continuation

/**
 * The OTP login: sends the code through the token repository, which stores the login on success.
 * A code the server had already sent before this screen (OTP_ALREADY_SENT) goes to the retry call.
 * Publishes logged in, or the error.
 */
class LoginCoroutine(
    private val viewModel: AuthOtpViewModel,
    private val availableVersions: AvailableVersions,
    private val status: AuthResultStatus?,
    private val request: PortalRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.otpRepository.fetchToken(availableVersions, request, status == AuthResultStatus.OTP_ALREADY_SENT)
        viewModel.mutableUiState.value = when (result) {
            is SuccessResult -> OtpAuthenticationUiState(false, true, false, false, null)
            is ErrorResult -> OtpAuthenticationUiState(false, false, false, false, FailureResult(result.exception, null, 4))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
