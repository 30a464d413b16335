package app.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The ticket-submit screen's two result flows (cases 0 and 1 of SuspendingFlowWrapper behind
 * BufferedFlow kind 2): the state's error (0) or its submitted ticket number (1), nulls dropped.
 */
class TicketSubmitResultFlow(uiState: Flow<*>, index: Int) : Flow<Any?> by uiState.mapNotNull({
    val state = it as TicketSubmitUiState
    if (index == 0) state.error else state.submittedTicketNumber
})
