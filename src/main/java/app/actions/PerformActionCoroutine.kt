package app.actions

import callbacks.ClickAction
import state.MutableState
import ui.ActionRepository
import ui.ActionResult

suspend fun performAction(repository: ActionRepository, ticketKey: String, actionKey: String,
                          actionState: MutableState<ClickAction?>) {
    // A null action key is sent whenever no click action is pending.
    val action = if (actionState.value != null) actionKey else null
    if (ActionResult.ActionPerformed == repository.performAction(ticketKey, action)) {
        actionState.value?.onPerformed()
    }
}
