/*
 * Continuation for a suspended SuspendSwitchCollector.emit call: result and label hold what emit
 * stored, and resuming re-enters emit with this same object.
 */
package app.course.ui;

import app.product.SuspendSwitchCollector;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendSwitchCollector collector;

    public ContinuationWrapper(SuspendSwitchCollector switchCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering emit, which receives this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
