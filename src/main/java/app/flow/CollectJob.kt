package app.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Keeps [state] true while [repository] reports at least one active hover. */
class CollectJob(
    val repository: MutableInteractionSource,
    val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call starts with a new list, so hovers from an earlier collection are not counted.
        repository.interactions.collect(HoverCollector(ArrayList<Interaction>(), state))
    }
}
