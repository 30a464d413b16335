/*
 * Waits for the user status and app release lookups, then rebuilds the profile UI state from the
 * user info and the status outcome. The status is awaited first, then the release result. A
 * successful status sets the current condition and the release flag. A failed status sets an error
 * state and ignores the release flag.
 */
package app.dispatch2

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import account.UserInfo
import app.model.condition.CurrentConditionState
import app.ui2.FailureResult
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update

suspend fun AppReleaseCheckCoroutine(
    statusResultSource: Deferred<Result>, appReleaseResultSource: Deferred<Result>, appUiStateViewModel: AvatarViewModel, conditionsInfo: UserInfo?
) {
    val userResult = statusResultSource.await()
    // A release counts as available only when the result is a success whose releases list is
    // non-empty. A null list or a non-success result gives false.
    val versionAvailable = when (val result = appReleaseResultSource.await()) {
        is SuccessResult -> ((result.data as AppRelease).releases?.size ?: 0) > 0
        else -> false
    }

    // The state is rebuilt from scratch; fields not given here fall back to their defaults.
    when (userResult) {
        is SuccessResult -> appUiStateViewModel.uiState.update {
            ProfileUiState(fullName = conditionsInfo?.fullName.orEmpty(), level = conditionsInfo?.level.orEmpty(), email = conditionsInfo?.email.orEmpty(), jobTitle = conditionsInfo?.jobTitle.orEmpty(), currentCondition = userResult.data as CurrentConditionState, hasRelease = versionAvailable)
        }
        is ErrorResult -> appUiStateViewModel.uiState.update {
            ProfileUiState(fullName = conditionsInfo?.fullName.orEmpty(), level = conditionsInfo?.level.orEmpty(), email = conditionsInfo?.email.orEmpty(), jobTitle = conditionsInfo?.jobTitle.orEmpty(), errorState = FailureResult(userResult.exception, null, 2))
        }
    }
}
