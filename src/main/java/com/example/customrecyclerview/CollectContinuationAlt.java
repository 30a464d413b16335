/*
 * Serves as the resume frame for a suspending SuspendSwitchCollector.emit call. When resumed, it
 * saves the incoming result, sets the sign bit of state, and calls collector.emit again with
 * itself as the continuation.
 */
package com.example.customrecyclerview;

import app.product.SuspendSwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationAlt extends ContinuationImpl {
     public Object result;
     public int state;
    public final SuspendSwitchCollector collector;

    public CollectContinuationAlt(SuspendSwitchCollector collector,Continuation continuation) {
        super(continuation);
        this.collector=collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result=result;
      // flags the continuation as resumed
      this.state |= Integer.MIN_VALUE;
      // Passes this frame back into emit, with null as the value, so the suspended emit call can
      // pick up again from the stored result.
      return collector.emit(null, this);
    }
}
