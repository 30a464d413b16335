package app.ticketfilter;

import kotlin.Unit;

import s0.r_2;
import s0.u0_2;

/**
 * Kinds 0, 4 and 5 give SortLambda variants 0, 1 and 2. Kinds 1 to 3 each give a new state
 * starting at false, so callers never share one. Any other kind returns unit.
 */
public final class DefaultStateFunction implements ag.a_2 {
    public final int kind;

    public DefaultStateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return new SortLambda(0);
            case 1:
                return r_2.M(Boolean.FALSE, u0_2.v);
            case 2:
                return r_2.M(Boolean.FALSE, u0_2.v);
            case 3:
                return r_2.M(Boolean.FALSE, u0_2.v);
            case 4:
                return new SortLambda(1);
            case 5:
                return new SortLambda(2);
            default:
                return Unit.INSTANCE;
        }
    }
}
