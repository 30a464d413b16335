package app.dispatch2

import app.api.ErrorResult
import app.api.SuccessResult
import app.auth.LoginCredentials
import app.ui2.ErrorState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SubmitLoginCoroutine(avatarViewModel: AvatarViewModel, customUri: String) {
    val sessionStore = avatarViewModel.sessionStore
    val credentials = LoginCredentials(customUri = customUri)
    val result = withContext(sessionStore.dispatcher) { sessionStore.changeAvatar(credentials) }
    when (result) {
        is SuccessResult -> avatarViewModel.avatarState.update {
            // Success replaces the whole state, which also clears any earlier error.
            AvatarUiState(isLoading = false, avatarUrl = result.data.avatarUrl, hasError = null)
        }

        is ErrorResult -> avatarViewModel.avatarState.update {
            // Failure keeps the current avatar and other fields, only stopping loading and
            // recording the error.
            it.copy(isLoading = false, hasError = ErrorState(result.exception))
        }
    }
}
