/*
 * Serves as the continuation frame for a suspended SuspendSwitchCollector.emit call. On resume, it
 * keeps the result, sets the sign bit of state, and calls emit again with itself.
 */
package com.example.customrecyclerview;

import app.product.SuspendSwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final SuspendSwitchCollector collector;

    public FlowCollectContinuation(SuspendSwitchCollector collector,Continuation continuation) {
        super(continuation);
        this.collector=collector;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        this.result = param1;
        // flags the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Hands this frame back to emit with a null value, so the suspended emit call carries on
        // using the saved result.
        return collector.emit(null, this);
    }
}
