/*
 * Emits start-mode commands: a positive lifecycleThingy emits START at once, otherwise after
 * startDelay it emits STOP, waits stopDelay, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package app.flow2

import coroutines.delay

suspend fun repeatOnLifecycle(lifecycleSource: FlowCollector, lifecycleThingy: Int, lifecycleStates: RepeatConfig) {
    if (lifecycleThingy > 0) {
        lifecycleSource.emit(StartMode.START)
        return
    }

    delay(lifecycleStates.startDelay)
    // With a stopDelay of 0, no STOP is sent and the reset follows right after startDelay.
    if (lifecycleStates.stopDelay > 0) {
        lifecycleSource.emit(StartMode.STOP)
        delay(lifecycleStates.stopDelay)
    }

    lifecycleSource.emit(StartMode.STOP_AND_RESET_REPLAY_CACHE)
}
