/*
 * Runs StoreTokenCoroutine on the dispatcher in holder.third, then, on success, stores the fetched
 * user name in _errorState and reloads satisfaction data.
 */
package app.main

import app.messaging.ParamsHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshStateCoroutine(
    private val holder: ParamsHolder,
    private val viewModel: SatisfactionViewModel,
) {
    suspend operator fun invoke() {
        val context = holder.third as CoroutineDispatcher
        val pendingFlag = withContext(context) {
            StoreTokenCoroutine(holder).invoke()
        }
        // On failure the flag is set to false and nothing is loaded.
        if (!pendingFlag) {
            viewModel.isLoggedInValue = pendingFlag
            return
        }
        val pendingResult = viewModel._errorState
        val loaded = viewModel.ticketRepository.api.getUserName()
        pendingResult.value = loaded
        viewModel.loadSatisfaction(true)
        viewModel.isLoggedInValue = pendingFlag
    }
}
