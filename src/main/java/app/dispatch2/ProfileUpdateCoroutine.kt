/*
 * Marks the profile update as successful, clears the stored token and data, then emits an event.
 */
package app.dispatch2

import kotlinx.coroutines.flow.update

suspend fun ProfileUpdateCoroutine(avatarViewModel: AvatarViewModel) {
    avatarViewModel.uiState.update { (it as ProfileUiState).copy(isProfileUpdateSuccess = true) }
    avatarViewModel.resources.deleteTokenAndClearData()
    avatarViewModel.events.emit(Unit)
}
