package app.dispatch2

import account.UserInfo
import androidx.fragment.app.FragmentActivity
import app.api.Result
import app.files.FileUiState
import app.ui2.FailureResult
import download.Failure
import download.Payload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// The settings screen's load and logout steps, in the class form AvatarViewModel and
// SettingsResultListener launch them in; each runs the step function of the same role.

/** The current condition of the signed-in user (server time based). */
class SettingsFetchCoroutine(private val viewModel: AvatarViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Result {
    override suspend fun invoke(scope: CoroutineScope): Result = RefreshCoroutine(viewModel) as Result
}

/** The releases newer than the installed version. */
class ActivitySettingsFetchCoroutine(private val viewModel: AvatarViewModel, private val activity: FragmentActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Result {
    override suspend fun invoke(scope: CoroutineScope): Result = LaunchFeatureCoroutine(viewModel, activity)
}

/** Waits for both fetches and writes the profile state once. */
class SettingsCombineCoroutine(
    private val condition: Deferred<Result>, private val release: Deferred<Result>, private val viewModel: AvatarViewModel, private val user: UserInfo?, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppReleaseCheckCoroutine(condition, release, viewModel, user)
}

/** Once a picked avatar image is uploaded, its server file id becomes the new avatar; a failed upload is the avatar's error. */
class ViewModelInitCoroutine(private val viewModel: AvatarViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.filesFlow.mapNotNull { files: List<FileUiState> -> files.lastOrNull()?.state }
            .distinctUntilChanged()
            .collectLatest { state ->
                if (state is Payload) SubmitLoginCoroutine(viewModel, state.data)
                if (state is Failure) viewModel.avatarState.update { AvatarUiState.copy(it as AvatarUiState, false, FailureResult(state.error, null, 2)) }
            }
}

/** The confirmed logout: flags it, drops the token and the stored login, then tells the screen. */
class LogoutCoroutine(private val viewModel: AvatarViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProfileUpdateCoroutine(viewModel)
}
