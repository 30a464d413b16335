/*
 * Runs as a restartable suspend lambda that builds a ScopedFlowCollector from its starting scope
 * and the stored flow, then hands it to the stored collector. create binds a fresh copy to the
 * scope and completion, and invoke runs that copy, so each start keeps its own state.
 */
package app.sources

import flows.ValueStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import suspending.SuspendBlock

class ScopedCollectLambda(
    @JvmField val flow: ValueStream,
    @JvmField val collector: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var scope: Any? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = ScopedCollectLambda(flow, collector, completion as Continuation<Any?>)
        copy.scope = value
        return copy as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as ScopedCollectLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                com.bumptech.glide.c_2.i0(result)
                val scope = this.scope as CoroutineScope
                val collectorScope = ScopedFlowCollector(scope, flow)
                label = 1
                // label is set before the call so that resuming after a suspension lands in state
                // 1 and finishes with Unit.
                if (collector.invoke(collectorScope, this) === suspended) return suspended
            }
            1 -> com.bumptech.glide.c_2.i0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
