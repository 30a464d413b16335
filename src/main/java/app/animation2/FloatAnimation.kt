/*
 * Suspending action that springs the controller's offset from its current value to targetValue
 * with zero starting velocity, handing each frame to a ScrollAction built on the same controller.
 */
package app.animation2

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import app.callbacks.ScrollAction

/**
 * Animates the controller's offset from its current value to [targetValue].
 */
internal class FloatAnimation(
    val state: ScrollController,
    val targetValue: Float
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Read when invoked rather than when constructed, so the spring starts from wherever the
        // offset is once this runs.
        val startValue = state.offset.floatValue
        val onFrame = ScrollAction(12, state)
        animate(
            startValue,
            targetValue,
            0f,
            spring(),
            onFrame
        )
    }
}
