package app.flow3

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

/**
 * The snapshot read StateCollector follows (its lambda group's case 0): whether the enter/exit
 * [transition] has finished exiting, that is both its current and its target state are PostExit.
 */
internal class TransitionStateReader(
    private val transition: Transition<*>,
    @Suppress("UNUSED_PARAMETER") id: Int
) : () -> Boolean {

    override fun invoke(): Boolean =
        transition.currentState == EnterExitState.PostExit && transition.targetState == EnterExitState.PostExit
}
