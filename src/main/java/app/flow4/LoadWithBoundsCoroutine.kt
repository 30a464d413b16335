/*
 * Runs one bounded load for an owner. It converts the raw bounds into the owner's state, resets
 * the value flow to the policy's initial value and raises the loading flag. The load then runs on
 * a snapshot of that state.
 */
package app.flow4

import bg.LaunchGuard
import f0.o_2
import java.util.concurrent.CancellationException

internal suspend fun <Key, Value, Bounds> loadWithBounds(owner: LoadOwner<Key, Value, Bounds>, rawBounds: Any, policy: LoadPolicy<Value>, startTime: Long, block: (Any?) -> Unit): LoadOutcome<Key, Bounds> {
    val reached: LaunchGuard = LaunchGuard()
    try {
        owner.loadState.bounds = owner.converter.toBounds(rawBounds)
        val valueFlow = owner.valueFlow
        valueFlow.value = policy.initialValue
        val _loadingFlow = owner.loadingFlow
        _loadingFlow.value = true
        // Copy of the current state with its finish time left unset
        val inputState: LoadState = LoadState(
            owner.loadState.key,
            owner.loadState.data.value,
            LoadBounds.copy(owner.loadState.bounds),
            owner.loadState.position,
            Long.MIN_VALUE,
            owner.loadState.flag
        )
        val call = o_2(owner, inputState, block, reached, 2)
        LoadBounds.runLoad(inputState, policy, startTime, call)
        // The guard is shared with the load callback, so its flag after runLoad picks BoundReached
        // over Finished.
        val stopValue = if (reached.boundReached) LoadStop.BoundReached else LoadStop.Finished
        LoadOwner.release(owner)
        return LoadOutcome(inputState, stopValue)
    } catch (e: CancellationException) {
        // Release before rethrowing so that a cancelled load still frees the owner.
        LoadOwner.release(owner)
        throw e
    }
}
