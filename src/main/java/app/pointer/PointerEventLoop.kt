/*
 * Follows one pointer from its first down, handling only pointer types matching 3 or 4. If the
 * pointer moves past the touch slop before the long-press timeout and config.shouldConsume()
 * agrees, its later changes are consumed in the Initial pass until one is missing. Every other
 * outcome returns without consuming.
 */
package app.pointer

import app.geometry.Offsets
import app.gesture.PointerAwait
import app.input.DensityCoroutineScope
import app.input.PointerEventPass
import app.input.PointerEvent
import app.input.PointerInputChange
import app.input.PointerTypes
import app.input.PointerIds

internal suspend fun PointerEventLoop(scope: DensityCoroutineScope, config: PointerEventConfig) {
    val pointerInputChange: PointerInputChange = PointerAwait.awaitDown(scope, true, PointerEventPass.Initial)

    if (!PointerTypes.matches(pointerInputChange.type, 3) && !PointerTypes.matches(pointerInputChange.type, 4)) {
        return
    }
    val position = pointerInputChange.position
    // the size is packed as width in the high and height in the low 32 bits
    val size = scope.owner.size
    // Example: a width of 100 and a height of 50 accept x in [0, 100) and y in [0, 50).
    val inside = Offsets.x(position) >= 0f && Offsets.x(position) < (size shr 32).toInt() &&
        Offsets.y(position) >= 0f && Offsets.y(position) < (size and 0xFFFFFFFFL).toInt()
    // The Main pass is chosen only for a down outside the bounds while useInitialPass is off.
    val pointerPhase = if (!config.useInitialPass && !inside) {
        PointerEventPass.Main
    } else {
        PointerEventPass.Initial
    }
    var pointerEvent: PointerEvent = scope.awaitNextEvent(pointerPhase)
    while (true) {
        var nextPointer: PointerInputChange? = null
        for (i in 0 until pointerEvent.changes.size) {
            val change = pointerEvent.changes[i]
            if (!change.isConsumed && PointerIds.isSame(change.id, pointerInputChange.id) && change.value) {
                nextPointer = change
                break
            }
        }
        if (nextPointer != null) {
            if (nextPointer.time - pointerInputChange.time < scope.viewConfiguration.longPressTimeout) {
                // still within the slop: wait for the next event
                if (!(Offsets.distance(Offsets.minus(nextPointer.position, pointerInputChange.position)) > scope.viewConfiguration.touchSlop)) {
                    pointerEvent = scope.awaitNextEvent(pointerPhase)
                    continue
                }
            } else {
                // Past the timeout the pointer is dropped, so the function returns without
                // consuming.
                nextPointer = null
            }
        }
        // This is reached after leaving the slop in time or with no usable change; without
        // shouldConsume() the function returns.
        if (nextPointer != null && config.shouldConsume()) {
            nextPointer.consume()
            pointerEvent = scope.awaitNextEvent(PointerEventPass.Initial)
            break
        }
        return
    }
    while (true) {
        var nextPointer: PointerInputChange? = null
        for (i in 0 until pointerEvent.changes.size) {
            val change = pointerEvent.changes[i]
            if (!change.isConsumed && PointerIds.isSame(change.id, pointerInputChange.id) && change.value) {
                nextPointer = change
                break
            }
        }
        // Ends once an event has no unconsumed change for the original pointer with value set.
        if (nextPointer == null) return
        nextPointer.consume()
        pointerEvent = scope.awaitNextEvent(PointerEventPass.Initial)
    }
}
