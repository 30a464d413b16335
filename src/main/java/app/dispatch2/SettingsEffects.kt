package app.dispatch2

import android.app.Activity
import android.net.Uri
import app.files.FileUiState
import app.files.PickedFile
import app.files.UriOpenAction
import app.ui2.UiHelpersKt
import com.jaltetec.didgah.customerportal.preference.SettingsFragment
import errors.ErrorMessages
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings screens' collection effects (cases 7 to 10 of the app's merged fragment-effect
 * block): 7 the preference list's profile state, 8 the avatar state, 9 the loading flag, 10 the
 * logout event, which opens the login screen.
 */
class SettingsEffects(
    private val source: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val target: Any?,
    private val switchIndex: Int,
) : suspend () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        val flow = source as Flow<Any?>
        when (switchIndex) {
            7 -> flow.collect(PreferenceStateCollector(target as SettingsFragment.MainPreferenceFragment))
            8 -> flow.collect(SettingsStateCollector(target as SettingsFragment, 0))
            9 -> flow.collect(SettingsStateCollector(target as SettingsFragment, 1))
            else -> flow.collectLatest(LoginRedirectCoroutine(target as SettingsFragment, null) as suspend (Any?) -> Unit)
        }
        return Unit
    }

    companion object {
        /** launch with its defaults (a null context or start), for Java callers of the default form. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, @Suppress("UNUSED_PARAMETER") defaults: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    }
}

/** The preference list shows the profile's load error and drops it once the profile loads. */
class PreferenceStateCollector(private val fragment: SettingsFragment.MainPreferenceFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ProfileUiState
        val activity = fragment.activity ?: return
        val error = state.errorState
        fragment.fileDialog = if (error != null) {
            UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), null, null)
        } else {
            fragment.fileDialog?.dismiss()
            null
        }
    }
}

/** The profile's loading flag, each change once: the settings screen reacts when loading ends. */
class ProfileLoadingFlow(private val uiState: StateFlow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        uiState.map { (it as ProfileUiState).isLoading }.distinctUntilChanged().collect(collector)
}

/** A picked image becomes the new avatar: it replaces any earlier pick and starts uploading. */
class AvatarPick(private val fragment: SettingsFragment, private val file: PickedFile) : (Any?) -> Unit {
    override fun invoke(activity: Any?) {
        val viewModel = fragment.getContentViewModel()
        val item = FileUiState(activity as Activity, file, true)
        item.fileOperationHandler = UriOpenAction(Uri.parse(file.uri), file.mimeType)
        viewModel.clearFiles()
        viewModel.addFiles(activity, listOf(item))
    }
}

/** Class form of [SubmitLoginCoroutine] for launch: a null file id removes the avatar. */
class SubmitLoginCoroutine(private val viewModel: AvatarViewModel, private val fileId: String?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SubmitLoginCoroutine(viewModel, fileId)
}

/** Class form of [SettingsFileHandlerCoroutine] for launch. */
class SettingsFileHandlerCoroutine(private val fragment: SettingsFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SettingsFileHandlerCoroutine(fragment)
}
