package app.passwordauth;

import app.product.SuspendSwitchCollector;

public final class PasswordAuthContinuation extends tf.c_2 {
    public Object result;
    public int resultState;
    public final SuspendSwitchCollector this$0;

    public PasswordAuthContinuation(SuspendSwitchCollector suspendSwitchCollector, rf.d_2 continuation) {
        super(continuation);
        this.this$0 = suspendSwitchCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets the top bit of resultState, then re-enters c with this object, which holds the
        // result just stored.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.c(null, this);
    }
}
