/*
 * invokeSuspend stores the resumed value in input, sets the sign bit of labelState and calls load
 * again with null, null, false and this object. The other fields are public, and none of them is
 * set in this class.
 */
package ticket.satisfaction;

import app.ticket.satisfactionsurvey.TicketSatisfactionUseCase;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for a suspending load call on TicketSatisfactionUseCase.
 */
public final class SatisfactionSurveyContinuation extends ContinuationImpl {
    public TicketSatisfactionUseCase ticketSatisfaction;
    public Serializable satisfactionData;
    public Object pendingResult;
    public Object input;
    public int labelState;
    public final TicketSatisfactionUseCase repository;
    public boolean isFirstRun;

    public SatisfactionSurveyContinuation(final TicketSatisfactionUseCase repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.load(null, null, false, this);
    }
}
