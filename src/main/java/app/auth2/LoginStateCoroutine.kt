package app.auth2

import androidx.fragment.app.c0_2
import app.api.ErrorResult
import app.api.SuccessResult
import app.auth.step.Step1AuthenticationResult
import app.portal.PortalRequest
import app.ui2.FailureResult

internal suspend fun LoginStateCoroutine(viewModel: Step1AuthenticationViewModel, user: PortalRequest?) {
    val authenticateResult = viewModel.repository.authenticate(user, true)
    val uiState = viewModel.mutableUiState
    when (authenticateResult) {
        is SuccessResult -> {
            val authenticateData: Step1AuthenticationResult = authenticateResult.data
            // The compare-and-set loop swaps the state atomically. The previous value is
            // discarded, so any field not named here takes its constructor default.
            do {
                val previous = uiState.value
            } while (!uiState.compareAndSet(previous, Step1AuthenticationUiState(availableVersions = authenticateData.availableVersions, status = authenticateData.authResult.status)))
        }
        is ErrorResult -> {
            do {
                val previous = uiState.value
            } while (!uiState.compareAndSet(previous, Step1AuthenticationUiState(error = FailureResult(authenticateResult.exception))))
        }
        else -> throw c0_2()
    }
}
