/*
 * Exposes a MutableStateFlow as a Flow whose downstream collector is wrapped in a
 * SuspendSwitchCollector before it subscribes. The id given at construction picks the wrapper's
 * own id: 0 gives 4, 1 gives 5, and any other value gives 15. Each collect call subscribes to the
 * shared state flow again, so every collector first sees the current value and then later changes.
 */
package app.passwordauth;

import app.product.SuspendSwitchCollector;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowCollectorAdapter implements kotlinx.coroutines.flow.Flow {
    public final int $r8$classId;
    public final MutableStateFlow this$0;

    public FlowCollectorAdapter(MutableStateFlow flow, int i) {
        this.$r8$classId = i;
        this.this$0 = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collected;
        int i = this.$r8$classId;
        MutableStateFlow flow = this.this$0;
        switch (i) {
            case 0:
                collected = flow.collect(new SuspendSwitchCollector(flowCollector, 4), continuation);
                // COROUTINE_SUSPENDED must be handed back unchanged so the caller suspends as
                // well; any other result is replaced by Unit.
                if (collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
            case 1:
                collected = flow.collect(new SuspendSwitchCollector(flowCollector, 5), continuation);
                if (collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
            default:
                collected = flow.collect(new SuspendSwitchCollector(flowCollector, 15), continuation);
                if (collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
        }
    }
}
