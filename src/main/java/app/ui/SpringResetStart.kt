package app.ui

class SpringResetStart(private val holder: AnimatableHolder) {
    /**
     * Uses the same target and spring values as SpringResetRestart; keep both matching.
     */
    suspend operator fun invoke() {
        // Animate back to zero with a spring
        w.d_2.e(holder.animatable, 0.0f, w.d_2.l(400.0f, 0.5f, 1))
    }
}
