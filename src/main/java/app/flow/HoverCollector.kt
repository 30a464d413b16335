package app.flow

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Case 0 of the merged FlowEmitter: tracks the active hovers in [hovers] and publishes whether any
 * is left in [hovered].
 */
class HoverCollector(
    private val hovers: ArrayList<Interaction>,
    private val hovered: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is HoverInteraction.Enter) {
            hovers.add(value)
        } else if (value is HoverInteraction.Exit) {
            // An Exit removes the Enter it pairs with; one whose Enter was never seen changes nothing.
            hovers.remove(value.enter)
        }
        // Recomputed on every interaction, so the state always matches the list.
        hovered.value = hovers.isNotEmpty()
    }
}
