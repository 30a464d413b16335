/*
 * Wraps an upstream flow so that each collection runs through a SuspendSwitchCollector placed
 * around the downstream collector, with a mode taken from index. The index is fixed at
 * construction and only selects that mode; the upstream collect does the work, and this class only
 * adapts its return value.
 */
package app.product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.Flow;

public final class SuspendingFlowWrapper implements Flow {

    /**
     * Maps to the collector mode as 0 to 0, 1 to 1, 2 to 9, 3 to 10, and any other value,
     * negatives included, to 18; for example, index 7 gives mode 18.
     */
    public final int index;
    public final Flow block;

    public SuspendingFlowWrapper(Flow block, int index) {
        this.index = index;
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation c) {
        Object result;
        switch (this.index) {
            case 0:
                SuspendSwitchCollector wrappedEmit0 = new SuspendSwitchCollector(collector, 0);
                result = this.block.collect(wrappedEmit0, c);
                // If the upstream collect suspended, COROUTINE_SUSPENDED is passed back so the
                // caller suspends too; any other return means collection finished and is reported
                // as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                SuspendSwitchCollector wrappedEmit1 = new SuspendSwitchCollector(collector, 1);
                result = this.block.collect(wrappedEmit1, c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 2:
                SuspendSwitchCollector wrappedEmit2 = new SuspendSwitchCollector(collector, 9);
                result = this.block.collect(wrappedEmit2, c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 3:
                SuspendSwitchCollector wrappedEmit3 = new SuspendSwitchCollector(collector, 10);
                result = this.block.collect(wrappedEmit3, c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            default:
                SuspendSwitchCollector wrappedEmit4 = new SuspendSwitchCollector(collector, 18);
                result = this.block.collect(wrappedEmit4, c);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
