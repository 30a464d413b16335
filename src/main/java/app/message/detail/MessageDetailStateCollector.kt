package app.message.detail

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewModelScope
import app.main.SatisfactionViewModel
import app.ui2.UiHelpersKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment
import errors.ErrorMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Follows the message detail's state while the view is started (the message-detail case of the
 * app's state collectors): once the server has sent the message (and with it the message counts)
 * the shared view model is told the message was read, so the message list reloads; a message with a
 * form shows it in the bottom sheet (collapsed out of sight once sent); an error shows a bar with
 * retry, and no error dismisses it.
 */
class MessageDetailStateCollector(
    private val states: Flow<MessageDetailUiState>,
    private val fragment: MessageDetailFragment
) : suspend () -> Any? {
    private var messageBar: Snackbar? = null
    private var reported = false

    override suspend fun invoke(): Any? {
        states.collect { state ->
            if (state.messageCount != null && !reported) {
                reported = true
                val shared = fragment.sharedViewModel.value as SatisfactionViewModel
                val messageId = fragment.getMessageViewModel().messageId
                shared.viewModelScope.launch { shared.intEvents.emit(messageId) }
            }
            if (state.formUiState != null) {
                if (state.formSent) {
                    fragment.bottomSheetBehavior?.peekHeight = 0
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                val composeView = fragment.binding.composeView
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeView.setContent { MessageDetailScreen(state, fragment).invoke(currentComposer, 0) }
            }
            val activity = fragment.activity
            if (activity != null) {
                val error = state.error
                messageBar?.dismiss()
                messageBar = if (error != null) {
                    UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), R.string.retry, error.retry)
                } else null
            }
        }
        return Unit
    }
}
