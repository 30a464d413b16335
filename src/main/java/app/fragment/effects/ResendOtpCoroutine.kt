package app.fragment.effects

import app.api.ErrorResult
import app.api.SuccessResult
import app.portal.PortalRequest
import app.ui2.FailureResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the server for a new code (the step-1 call again). On success the state says the code was
 * sent and the 120 s countdown starts over; a failure is published as the error.
 */
class ResendOtpCoroutine(
    private val viewModel: AuthOtpViewModel,
    private val request: PortalRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.accountRepository.fetch(request, false)) {
            is SuccessResult -> {
                viewModel.mutableUiState.value = OtpAuthenticationUiState(true, false, false, false, null)
                viewModel.resendSecondsState.value = 120
                viewModel.countdownTimer.cancel()
                viewModel.countdownTimer.start()
            }
            is ErrorResult -> viewModel.mutableUiState.value =
                OtpAuthenticationUiState(false, false, false, false, FailureResult(result.exception, null, 4))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
