package app.flow3

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.notifications.FlowOperator

/**
 * مقادیر خوانده‌شده از [transition] را با snapshotFlow دنبال می‌کند و هر مقدار را
 * همراه با [state] به جمع‌کننده‌ای در محدوده‌ی [ProduceStateScope] می‌سپارد.
 */
internal class StateCollector(
    private val transition: Transition<*>,
    private val state: State<*>
) {

    suspend operator fun invoke(scope: ProduceStateScope<*>) {
        // snapshotFlow emits again only when state read inside the reader changes to a different
        // value. collect suspends until the scope is cancelled.
        snapshotFlow(TransitionStateReader(transition, 0))
            .collect(FlowOperator(scope, transition, state, 4))
    }

}
