/*
 * Routes every value a flow emits through one fixed mapping chosen by caseIndex, then passes the
 * result to the wrapped delegate collector. Most cases cast the value to a known state or paging
 * type and then pick out a field, compute a blank-check Boolean, or wrap paging data with
 * separators or a mapper. Cases 8, 15 and 16 decide for themselves whether to emit, and then
 * return early. A value of an unexpected type makes its cast throw ClassCastException inside the
 * collecting coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // case 13 reads DataStore's internal states

package app.product

import app.dispatch2.DispatchResult
import app.files.FileUiState
import app.model.condition.CurrentConditionState
import notifications.MarkAsReadResult
import kotlinx.coroutines.flow.FlowCollector
import app.list.ItemChangeFilter
import androidx.paging.MulticastedPagingDataAccess
import androidx.datastore.core.UnInitialized
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.Final
import androidx.paging.insertSeparators
import androidx.paging.TerminalSeparatorType
import androidx.paging.PagingData
import androidx.paging.map
import androidx.datastore.core.Data
import androidx.paging.CombinedLoadStates
import app.course.ui.CourseMapper
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

/**
 * Forwards each collected value to [delegate], transformed or filtered according to [caseIndex].
 */
class SuspendSwitchCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // caseIndex never changes for an instance. Any index outside 0 to 17 falls to the else
        // branch, which reads advertise and yields null when the value is null.
        val output = when (caseIndex) {
            0 -> (value as TicketSubmitUiState).error
            1 -> (value as TicketSubmitUiState).submittedTicketNumber
            // In Paging, append is the load state for fetching more items at the end, while
            // refresh is the state of a full reload.
            2 -> (value as CombinedLoadStates).append
            3 -> (value as CombinedLoadStates).refresh
            // Cases 4 and 5 give the same result. For example, "  " gives false and " a" gives
            // true.
            4 -> !(value as String).isBlank()
            5 -> !(value as String).isBlank()
            // Cases 6, 7 and 17 differ only in the last ItemChangeFilter argument, which is 0, 1
            // or 2.
            6 -> (value as PagingData<ItemData>).insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ItemChangeFilter(3, null, 0) as suspend (ItemData?, ItemData?) -> ListItem?)
            7 -> (value as PagingData<ItemData>).insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ItemChangeFilter(3, null, 1) as suspend (ItemData?, ItemData?) -> ListItem?)
            8 -> {
                // Null values are dropped
                if (value != null) {
                    delegate.emit(value)
                }
                return
            }
            9 -> {
                // A null state yields a null output. Unlike case 8, that null still reaches
                // delegate.
                val state = value as CurrentConditionState?
                if (state != null) Pair(state.notifications_count, state.messages_count) else null
            }
            10 -> (value as DispatchResult<*>).success
            11 -> (value as FileUiState).state
            12 -> (value as PagingData<Any>).map(CourseMapper(2, null) as suspend (Any) -> Any)
            // ReadException rethrows its stored throwable into the collector, while UnInitialized and Final are
            // treated as impossible states.
            13 -> when (val state = value as DataStoreState<*>) {
                is ReadException<*> -> throw state.readException
                is Data<*> -> state.value
                is UnInitialized, is Final<*> -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
            // The library's MulticastedPagingData.asPagingData() (R8 had inlined its body here).
            14 -> MulticastedPagingDataAccess.asPagingData(value)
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
                // A result is dropped only when both count and readNotifications are null.
                // Otherwise the whole result is forwarded unchanged.
                return if (result.count != null || result.readNotifications != null) {
                    delegate.emit(result)
                } else {
                }
            }
            17 -> (value as PagingData<ItemData>).insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ItemChangeFilter(3, null, 2) as suspend (ItemData?, ItemData?) -> ListItem?)

            else -> (value as CurrentConditionState?)?.advertise
        }
        // Every case reaches this line except 8, 15, 16 and the throwing branches of 13.
        delegate.emit(output)
    }
}
