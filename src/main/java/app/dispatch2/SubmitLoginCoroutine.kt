/*
 * Changes the avatar through the session store on the store's dispatcher and writes the outcome
 * into the avatar state.
 */
package app.dispatch2

import app.api.ErrorResult
import app.api.SuccessResult
import app.auth.LoginCredentials
import app.account.AvatarRecord
import app.ui2.FailureResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SubmitLoginCoroutine(avatarViewModel: AvatarViewModel, customUri: String?) {
    val sessionStore = avatarViewModel.sessionStore
    val credentials = LoginCredentials(customUri = customUri)
    val result = withContext(sessionStore.dispatcher) { sessionStore.changeAvatar(credentials) }
    when (result) {
        is SuccessResult -> avatarViewModel.avatarState.update {
            // On success the whole state is replaced and carries the new avatar url.
            AvatarUiState(false, (result.data as AvatarRecord).avatarUrl, null)
        }

        is ErrorResult -> avatarViewModel.avatarState.update {
            // On failure the previous state is kept and copied with false and the error attached,
            // unlike the success branch, which discards it.
            AvatarUiState.copy(it as AvatarUiState, false, FailureResult(result.exception, null, 2))
        }
    }
}
