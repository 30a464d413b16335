/*
 * Coroutine-scope action that runs a FloatAnimation through the controller's mutatorMutex at
 * Default priority, so a later mutation of equal or higher priority cancels it.
 */
package app.animation2

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a [FloatAnimation] while holding the controller's mutator mutex.
 */
internal class LaunchFloatAnimation(
    val state: ScrollController,
    val targetValue: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = state.mutatorMutex
        val animation = FloatAnimation(state, targetValue)
        mutex.mutate(MutatePriority.Default, animation)
    }
}
