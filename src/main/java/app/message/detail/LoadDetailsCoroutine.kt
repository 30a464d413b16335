package app.message.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The load that [MessageDetailViewModel.loadDetails] launches in the view model scope. */
class LoadDetailsCoroutine(private val viewModel: MessageDetailViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadHtmlContent()
}
