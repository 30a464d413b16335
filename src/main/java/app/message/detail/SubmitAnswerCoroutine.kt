package app.message.detail

import app.poll.model.PollFieldAnswer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends one changed form answer (or, with null, the whole form) for the message's view model. */
class SubmitAnswerCoroutine(
    private val fieldAnswer: PollFieldAnswer?,
    private val viewModel: MessageDetailViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncState(fieldAnswer)
}
