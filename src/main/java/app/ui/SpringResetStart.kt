package app.ui

import androidx.compose.animation.core.spring

class SpringResetStart(private val holder: AnimatableHolder) {
    /**
     * Uses the same target and spring values as SpringResetRestart; keep both matching.
     */
    suspend operator fun invoke() {
        // Animate back to zero with a spring
        holder.animatable.animateTo(0.0f, spring(0.5f, 400.0f))
    }
}
