/*
 * Continuation for a suspended SuspendSwitchCollector.emit call, holding the step result and state
 * label.
 */
package app.ticket.reply;

import app.product.SuspendSwitchCollector;

public final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendSwitchCollector uploader;

    public UploadContinuation(SuspendSwitchCollector suspendSwitchCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.uploader = suspendSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the step's result and sets the sign bit of label, then calls emit again with null
        // and this continuation, so the call resumes instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.emit(null, this);
    }
}
