package app.passwordauth

import app.api.ErrorResult
import app.api.SuccessResult
import app.portal.PortalRequest
import app.ui2.FailureResult
import kotlinx.coroutines.CoroutineScope
import version.AvailableVersions
import kotlin.coroutines.Continuation

/**
 * The password login the fragment launches in the view model's scope: sends the request through
 * the token repository (which stores the login on success) and publishes logged in, or the error.
 */
class LoginCoroutine(
    private val viewModel: PasswordAuthViewModel,
    private val availableVersions: AvailableVersions,
    private val request: PortalRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = when (val result = viewModel.repository.fetchToken(availableVersions, request, false)) {
            is SuccessResult -> PasswordAuthUiState(true, false, null, 0)
            is ErrorResult -> PasswordAuthUiState(false, false, FailureResult(result.exception, null, 4), 0)
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.mutableUiState.value = state
    }
}
