/*
 * Fetches authentication for the request through the view model's repository, then replaces the UI
 * state with either the returned versions and status or a FailureResult holding the exception.
 */
package app.auth2

import app.api.ErrorResult
import app.api.SuccessResult
import app.auth.step.Step1AuthenticationResult
import app.portal.PortalRequest
import app.ui2.FailureResult

internal suspend fun LoginStateCoroutine(viewModel: Step1AuthenticationViewModel, user: PortalRequest?) {
    // user!! throws before any fetch when no request is given.
    val authenticateResult = viewModel.repository.fetch(user!!, true)
    val uiState = viewModel.mutableUiState
    when (authenticateResult) {
        is SuccessResult -> {
            val authenticateData = authenticateResult.data as Step1AuthenticationResult
            // The new state ignores previous, so the retry loop only makes the replacement stick
            // despite concurrent writes.
            do {
                val previous = uiState.value
            } while (!uiState.compareAndSet(previous, Step1AuthenticationUiState(authenticateData.availableVersions, authenticateData.authResult.status, false, null, 12)))
        }
        is ErrorResult -> {
            do {
                val previous = uiState.value
            } while (!uiState.compareAndSet(previous, Step1AuthenticationUiState(null, null, false, FailureResult(authenticateResult.exception, null, 2), 7)))
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
