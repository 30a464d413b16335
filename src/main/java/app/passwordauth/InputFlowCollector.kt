package app.passwordauth

import kotlinx.coroutines.flow.FlowCollector

/**
 * The input cases of app.product.SuspendSwitchCollector that FlowCollectorAdapter uses (that
 * lambda group's other cases point at library internals and stay out of the build):
 * 4 and 5 forward whether the text is not blank, 15 forwards a pair's non-null second component.
 */
class InputFlowCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            4, 5 -> delegate.emit(!(value as String).isBlank())
            else -> {
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    delegate.emit(second)
                }
            }
        }
    }
}
