/*
 * Callback that, when invoked, reruns the view model's load with the activity, ticket id,
 * satisfaction and flag captured at construction. It returns Unit as a Kotlin function with no
 * result.
 */
package app.ticket.satisfactionsurvey;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitSatisfactionAction implements Function0 {
    public final SatisfactionSurveyViewModel viewModel;
    public final FragmentActivity activity;
    public final String ticketId;
    public final TicketSatisfaction ticketSatisfaction;
    public final boolean shouldUpdateSatisfactionTime;

    public SubmitSatisfactionAction(SatisfactionSurveyViewModel satisfactionSurveyViewModel, FragmentActivity activity, String ticketId, TicketSatisfaction ticketSatisfaction, boolean shouldUpdateSatisfactionTime) {
        this.viewModel = satisfactionSurveyViewModel;
        this.activity = activity;
        this.ticketId = ticketId;
        this.ticketSatisfaction = ticketSatisfaction;
        this.shouldUpdateSatisfactionTime = shouldUpdateSatisfactionTime;
    }

    @Override
    public final Object invoke() {
        // load resets the state to loading before it relaunches, so each invocation clears the
        // previous form and error first.
        this.viewModel.load(this.activity, this.ticketId, this.ticketSatisfaction, this.shouldUpdateSatisfactionTime);
        return Unit.INSTANCE;
    }
}
