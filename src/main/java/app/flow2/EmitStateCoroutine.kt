/*
 * Turns one start-mode command into work: START collects the upstream into the emitter,
 * STOP_AND_RESET_REPLAY_CACHE restores or clears the emitter, and any other mode does nothing.
 */
package app.flow2

suspend fun emitState(updateMode: StartMode, lifecycleSource: Flow, emitter: EmitterSink<Any?>, collector: Any?) {
    if (updateMode === StartMode.START) {
        lifecycleSource.collect(emitter)
        return
    }
    if (updateMode !== StartMode.STOP_AND_RESET_REPLAY_CACHE)
        return
    // A stored collector value is emitted back; the UNINITIALIZED marker means there is none, so
    // the emitter is reset instead.
    if (collector !== UNINITIALIZED) {
        emitter.emitValue(collector)
    } else {
        emitter.reset()
    }
}
