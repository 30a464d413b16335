/*
 * Shows a snackbar with ticketKey as its message, offers actionKey as the action label only while
 * a click action is set, and calls that action's onPerformed when the user taps it.
 */
package app.actions

import androidx.compose.material3.SnackbarHostState as ActionRepository
import androidx.compose.material3.SnackbarResult as ActionResult
import androidx.compose.runtime.MutableState
import app.common.ClickAction

suspend fun performAction(repository: ActionRepository, ticketKey: String, actionKey: String,
                          actionState: MutableState<ClickAction?>) {
    val action = if (actionState.value != null) actionKey else null
    if (ActionResult.ActionPerformed == repository.showSnackbar(ticketKey, action)) {
        // The state is read again after the suspending showSnackbar, so it may have become null
        // meanwhile and is then skipped.
        actionState.value?.onPerformed()
    }
}
