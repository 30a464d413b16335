package app.product

import app.dispatch2.DispatchResult
import app.files.FileUiState
import app.model.condition.CurrentConditionState
import notifications.MarkAsReadResult
import kotlinx.coroutines.flow.FlowCollector
import app.list.n_2
import app.list.r_2
import v4.n0_2
import v4.p0_2
import v4.w0_2
import v4.y0_2
import app.sources.g0_2
import app.sources.h4_2
import app.sources.p2_2
import app.sources.s0_2
import app.sources.t0_2
import app.sources.t_2

/**
 * Forwards each collected value to [delegate], transformed or filtered according to [caseIndex].
 */
class SuspendSwitchCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * caseIndex fixes one mapping per instance, and a value of the wrong type fails with
     * ClassCastException. Cases 8, 15 and 16 emit themselves and return so they can drop values;
     * every other case emits exactly once below.
     */
    override suspend fun emit(value: Any?) {
        val output = when (caseIndex) {
            0 -> (value as TicketSubmitUiState).error
            1 -> (value as TicketSubmitUiState).submittedTicketNumber
            2 -> (value as t_2).c
            3 -> (value as t_2).a
            // Whitespace-only strings map to false.
            4 -> !(value as String).isBlank()
            5 -> !(value as String).isBlank()
            6 -> g0_2.e(value as p2_2, h4_2.FULLY_COMPLETE, n_2(3, null, 0))
            7 -> g0_2.e(value as p2_2, h4_2.FULLY_COMPLETE, n_2(3, null, 1))
            8 -> {
                // Null values are dropped
                if (value != null) {
                    delegate.emit(value)
                }
                return
            }
            9 -> {
                // Unlike case 8, a null state is forwarded as null.
                val state = value as CurrentConditionState?
                if (state != null) Pair(state.notifications_count, state.messages_count) else null
            }
            10 -> (value as DispatchResult<*>).success
            11 -> (value as FileUiState).state
            12 -> g0_2.f(value as p2_2, s7.t_2(2, null))
            // p0_2 rethrows its stored throwable into the collector, while n0_2 and y0_2 are
            // treated as impossible states.
            13 -> when (val state = value as w0_2) {
                is p0_2 -> throw state.b
                is v4.c_2 -> state.b
                is n0_2, is y0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
            14 -> {
                val page = value as t0_2
                val cached = page.b.v as r_2
                val started = pg.o_2(s0_2(page, null), cached)
                val completed = pg.m_2(started, v4.o_2(1, page, null))
                val source = page.a
                p2_2(completed, source.b, source.c, k0.g0_2(29, page))
            }
            15 -> {
                // Only a non-null second component is forwarded
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    delegate.emit(second)
                }
                return
            }
            16 -> {
                val result = value as MarkAsReadResult
                // A result whose count and readNotifications are both null is dropped.
                return if (result.count != null || result.readNotifications != null) {
                    delegate.emit(result)
                } else {
                }
            }
            17 -> g0_2.e(value as p2_2, h4_2.FULLY_COMPLETE, n_2(3, null, 2))

            else -> (value as CurrentConditionState?)?.advertise
        }
        delegate.emit(output)
    }
}
