package app.passwordauth;

import app.product.SuspendSwitchCollector;

import nf.q_2;

import app.flow2.h1_2;

public final class FlowCollectorAdapter implements pg.f_2 {
    public final int $r8$classId;
    public final h1_2 this$0;

    public FlowCollectorAdapter(h1_2 flow, int i) {
        this.$r8$classId = i;
        this.this$0 = flow;
    }

    @Override
    public final Object b(pg.g_2 flowCollector, rf.d_2 continuation) {
        Object collected;
        int i = this.$r8$classId;
        h1_2 flow = this.this$0;
        switch (i) {
            case 0:
                collected = flow.b(new SuspendSwitchCollector(flowCollector, 4), continuation);
                // A suspension marker is passed up unchanged; any finished result becomes unit.
                if (collected != sf.a_2.COROUTINE_SUSPENDED) {
                    return q_2.a;
                }
                return collected;
            case 1:
                collected = flow.b(new SuspendSwitchCollector(flowCollector, 5), continuation);
                if (collected != sf.a_2.COROUTINE_SUSPENDED) {
                    return q_2.a;
                }
                return collected;
            default:
                collected = flow.b(new SuspendSwitchCollector(flowCollector, 15), continuation);
                if (collected != sf.a_2.COROUTINE_SUSPENDED) {
                    return q_2.a;
                }
                return collected;
        }
    }
}
