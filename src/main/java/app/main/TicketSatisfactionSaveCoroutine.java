/*
 * Suspend lambda that, given a ticket satisfaction, opens the satisfaction survey screen, then
 * clears the pending satisfaction in the main activity's view model and hides the survey. A null
 * satisfaction does nothing, and isNew only chooses which navigation action carries it.
 */
package app.main;

import kotlin.jvm.functions.Function2;
import app.main.DashboardToSatisfactionSurveyAction;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TicketSatisfactionSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object satisfaction;
    public final NavController args;
    public final boolean isNew;
    public final MainActivity activity;

    public TicketSatisfactionSaveCoroutine(MainActivity mainActivity, NavController args, Continuation continuation, boolean z) {
        super(2, continuation);
        this.args = args;
        this.isNew = z;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object satisfaction, Continuation continuation) {
        NavController args = this.args;
        boolean isNew = this.isNew;
        // Each run gets a fresh coroutine with the same activity, controller and flag.
        TicketSatisfactionSaveCoroutine coroutine = new TicketSatisfactionSaveCoroutine(activity, args, continuation, isNew);
        coroutine.satisfaction = satisfaction;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a non-null value that is not a
        // TicketSatisfaction.
        TicketSatisfactionSaveCoroutine coroutine = (TicketSatisfactionSaveCoroutine) create((TicketSatisfaction) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        TicketSatisfaction satisfaction = (TicketSatisfaction) this.satisfaction;
        if (satisfaction != null) {
            NavDirections navDirections;
            // When isNew is true the target is built through CommonUtils; when false,
            // TicketSatisfactionSurveyAction is built directly.
            if (isNew) {
                // With isNew true the dashboard action is used, with the same null second argument
                // and true, false flags as the other branch.
                navDirections = new DashboardToSatisfactionSurveyAction(satisfaction, null, true, false);
            } else {
                navDirections = new TicketSatisfactionSurveyAction(satisfaction, null, true, false);
            }
            // Navigation happens before the state is cleared; if navigate throws, the satisfaction
            // stays set and the survey is not hidden.
            args.navigate(navDirections);
            final MainActivity activity = this.activity;
            SatisfactionViewModel viewModel = activity.getViewModel();
            MutableStateFlow stateFlow;
            Object value;
            // Retries until compareAndSet accepts the pair of the value just read and null, so the value
            // passed on is null whatever was read.
            do {
                stateFlow = viewModel.satisfactionState;
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, null));
            // The view model is fetched again from the activity here, after the state has been set
            // to null.
            activity.getViewModel().hideSurvey();
        }
        return kotlin.Unit.INSTANCE;
    }
}
