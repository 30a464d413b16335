/*
 * Resume state for a suspending call to r on its repository: invokeSuspend stores the resumed
 * value in input, sets the sign bit of labelState and calls r again with null, null and this
 * object. ticketSatisfaction and satisfactionData are public and set nowhere in this class.
 */
package ticket.satisfaction;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import com.google.android.gms.internal.measurement.u4_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.survey.SatisfactionDataResult;

public final class TicketSatisfactionContinuation extends ContinuationImpl {
    public Object input;
    public int labelState;
    public final u4_2 repository;
    public TicketSatisfaction ticketSatisfaction;
    public SatisfactionDataResult satisfactionData;

    public TicketSatisfactionContinuation(final u4_2 repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.r(null, null, this);
    }
}
