package app.main

import account.UserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Stores the signed-in user again after a change (a new or removed avatar) in the saved login. */
class SatisfactionSaveCoroutine(
    private val viewModel: SatisfactionViewModel,
    private val user: UserInfo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.ticketRepository.api
        withContext(store.dispatcher) { store.setUserName(user) }
    }
}
