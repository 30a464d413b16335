/*
 * Collects the owner's events into a FlowEmitter bound to this scope, suspending until the flow
 * ends.
 */
package app.sync

import app.flow.FlowEmitter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadContinuation(owner: RippleState) {
    owner.eventSource.events.collect(FlowEmitter(8, owner, this))
}
