package ticket.satisfaction;

import com.google.android.gms.internal.measurement.u4_2;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for a suspending p call on u4_2.
 */
public final class SatisfactionSurveyContinuation extends ContinuationImpl {
    public u4_2 ticketSatisfaction;
    public Serializable satisfactionData;
    public Object pendingResult;
    public Object input;
    public int labelState;
    public final u4_2 repository;
    public boolean isFirstRun;

    public SatisfactionSurveyContinuation(final u4_2 repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        // The sign bit in labelState marks this object as a resumed continuation rather than a
        // fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.p(null, null, false, this);
    }
}
