package app.forward;

import app.flow.FlowEmitter;

public final class ApplyFilterContinuation extends tf.c_2 {
    public final FlowEmitter owner;
    public int label;
    public Object result;

    public ApplyFilterContinuation(FlowEmitter owner, rf.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks label with the sign bit, then re-enters emit on the owner with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
