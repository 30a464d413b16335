/*
 * Decides when the upstream source is collected into the emitter: EAGERLY starts at once, LAZILY
 * first waits for a match on the emitter's own source, and any other strategy hands each command
 * from its started() to emitState.
 */
package app.flow2

suspend fun shareFlow(sharingStrategy: SharingStrategy, source: Flow, emitter: EmitterSink<Any?>, collector: Any?) {
    if (sharingStrategy === EAGERLY) {
        source.collect(emitter)
    } else if (sharingStrategy !== LAZILY) {
        // Each value passed through distinctStates is turned into collecting, resetting or nothing
        // by emitState.
        val sharingStateFlow = distinctStates(sharingStrategy.started(emitter.source()))
        collectWith(sharingStateFlow) { value ->
            emitState(value, source, emitter, collector)
        }
    } else {
        val sharingStateFlow = emitter.source()
        awaitMatch(sharingStateFlow, ReplayLambda(2, null))
        source.collect(emitter)
    }
}
