/*
 * One FlowCollector class serves several flow operators: each constructor fixes kind and fills
 * collector, first and second, and emit casts those fields by kind. Kinds 0, 7 and any others map
 * PagingData; 1 drops repeats; 2 drops values until a predicate first fails; 3 emits in another
 * context; 4 writes a transition predicate's result into a state; 5 and 6 emit running folds. Refs
 * stored in first or second keep their state from one emit to the next. A field of the wrong type
 * for its kind fails with ClassCastException when emit runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kinds 1, 3 and 5 are kotlinx flow internals

package app.notifications

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.paging.map
import app.ticket.reply.ListViewModel
import androidx.paging.PagingData
import app.ticket4.ImageItemModel
import app.ticket4.ImagePageMapper
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flow operators; [kind] selects what [emit] does
 * with [first], [second] and [collector].
 */
internal class FlowOperator : FlowCollector<Any?> {

    /**
     * Downstream collector for most kinds, but for kind 3 it holds a CoroutineContext and for kind
     * 4 a MutableState<Boolean>.
     */
    val collector: Any?
    val first: Any?
    val second: Any?
    val kind: Int

    /**
     * Kind 2: first is the gate flag, second the predicate tested until it first returns false.
     */
    constructor(first: Ref.BooleanRef, collector: FlowCollector<Any?>, second: suspend (Any?) -> Boolean) {
        this.kind = 2
        this.first = first
        this.collector = collector
        this.second = second
    }

    constructor(first: Ref.ObjectRef<Any?>, second: suspend (Any?, Any?) -> Any?, collector: FlowCollector<Any?>) {
        this.kind = 5
        this.first = first
        this.second = second
        this.collector = collector
    }

    /**
     * The caller picks kind; arguments go to first, second and collector in that order, unlike the
     * next constructor, which takes collector first.
     */
    constructor(first: Any?, second: Serializable, collector: FlowCollector<Any?>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.collector = collector
    }

    constructor(collector: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.collector = collector
        this.first = first
        this.second = second
    }

    /**
     * Thread context elements are computed once here and reused on every emit; second is a bound
     * reference to the downstream collector's emit.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        this.kind = 3
        this.collector = context
        this.first = threadContextElements(context)
        this.second = collector::emit
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0, 7 and the else branch share one shape: each PagingData is mapped item by
            // item through a mapper built from first as the activity and second as the view model,
            // then emitted.
            0 -> {
                (collector as FlowCollector<Any?>).emit(
                    (value as PagingData<Any>).map(
                        NotificationPageMapper(
                            first as FragmentActivity,
                            second as NotificationsViewModel,
                            null
                        )
                    )
                )
            }
            // Stores and emits value only when the stored value is the NULL marker or is not equal
            // to the stored and new values; otherwise value is dropped.
            1 -> {
                // This kind reads its ref from second, not first, so the instance must be built
                // with the ref in that slot.
                val t1: Ref.ObjectRef<Any?> = second as Ref.ObjectRef<Any?>
                val q2: Any? = t1.element
                if (q2 === NULL || !(q2 == value)) {
                    t1.element = value
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val guard: Ref.BooleanRef = first as Ref.BooleanRef
                // Once the gate is open, every later value is forwarded without calling the
                // predicate again.
                if (guard.element) {
                    (collector as FlowCollector<Any?>).emit(value)
                    return
                }
                val isDuplicate: Boolean = (second as suspend (Any?) -> Boolean)(value)
                // Values for which the predicate returns true are dropped, and the first false
                // opens the gate. Example: predicate x < 3 on 1, 2, 3, 1 emits 3, then 1.
                if (!isDuplicate) {
                    guard.element = true
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                // Emits value downstream in the stored context without dispatching, with first
                // restoring the thread context elements around the call.
                withContextUndispatched(
                    collector as CoroutineContext,
                    value,
                    first!!,
                    second as suspend (Any?) -> Unit
                )
            }
            4 -> {
                val result: Boolean
                // A false value yields false without reading the predicate state or the
                // transition.
                if (value as Boolean) {
                    val predicate = (second as State<*>).value as (Any?, Any?) -> Boolean
                    val transition = first as Transition<*>
                    result = predicate(
                        transition.currentState,
                        transition.targetState
                    )
                } else {
                    result = false
                }
                (collector as MutableState<Boolean>).value = result
            }
            // While the ref holds the NULL marker the value is stored as-is; later values are
            // folded in and every step is emitted. Adding 1, 2, 3 emits 1, 3, 6.
            5 -> {
                val u: Ref.ObjectRef<Any?> = first as Ref.ObjectRef<Any?>
                val q2: Any? = u.element
                if (q2 === NULL) {
                    u.element = value
                } else {
                    u.element = (second as suspend (Any?, Any?) -> Any?)(q2, value)
                }
                (collector as FlowCollector<Any?>).emit((first as Ref.ObjectRef<Any?>).element)
            }
            6 -> {
                val u: Ref.ObjectRef<Any?> = first as Ref.ObjectRef<Any?>
                // Unlike kind 5 there is no NULL check, so the ref's starting element is the seed.
                // Seed 10, adding 1 then 2, emits 11, then 13.
                u.element = (second as suspend (Any?, Any?) -> Any?)(u.element, value)
                (collector as FlowCollector<Any?>).emit((first as Ref.ObjectRef<Any?>).element)
            }
            7 -> {
                (collector as FlowCollector<Any?>).emit(
                    (value as PagingData<Any>).map(
                        ReplyPageMapper(
                            first as FragmentActivity,
                            second as ListViewModel,
                            null
                        )
                    )
                )
            }
            else -> {
                (collector as FlowCollector<Any?>).emit(
                    (value as PagingData<Any>).map(
                        ImagePageMapper(
                            first as FragmentActivity,
                            second as ImageItemModel,
                            null
                        )
                    )
                )
            }
        }
    }
}
