/*
 * Collects source into the receiving collector through a FlowEmitter paired with a fresh
 * LaunchGuard for each call.
 */
package app.flow2

import app.flow.FlowEmitter
import bg.LaunchGuard
import shared.SourceFlow

suspend fun FlowCollector.collectSource(source: SourceFlow) {
    val guard = LaunchGuard()
    collectState(source, FlowEmitter(11, guard, this))
}
