/*
 * Implements a Flow whose collect picks a strategy by the integer kind. It either forwards an
 * upstream flow or collector through a ForwardingCollector with a tag, emits the elements of an
 * array or a single value, or runs a builder block.
 */
package app.list

import app.product.SuspendSwitchCollector as ForwardingCollector
import app.notifications.NotificationsFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow shared by several sources; [kind] selects how [source] is collected.
 */
class WrappedFlow(
    val kind: Int,
    val source: Any?
) : Flow<Any?> {

    /**
     * A builder block maps to kind 4, which wraps it with the kotlinx flow builder again on each
     * collect.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 6))

            1 -> (source as NotificationsFlowCollector).collect(ForwardingCollector(collector, 7))

            2 -> {
                // Emits every element of the array in order
                for (element in source as Array<*>) {
                    collector.emit(element)
                }
            }

            // Emits source as exactly one value, even when it is null.
            3 -> collector.emit(source)

            4 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)

            // Nesting one WrappedFlow inside another adds one more forwarding layer per collect.
            5 -> (source as WrappedFlow).collect(ForwardingCollector(collector, 14))

            else -> (source as NotificationsFlowCollector).collect(ForwardingCollector(collector, 17))
        }
    }
}
