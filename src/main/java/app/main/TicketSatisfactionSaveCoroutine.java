package app.main;

import kotlin.jvm.functions.Function2;
import app.navigation.FormFactory;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import app.flow2.h1_2;
import r5.b0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles a TicketSatisfaction emitted for the survey; a null value does nothing at all.
 */
public final class TicketSatisfactionSaveCoroutine extends SuspendLambda implements Function2 {
    public Object satisfaction;
    public final r5.f0_2 args;
    public final boolean isNew;
    public final MainActivity activity;

    public TicketSatisfactionSaveCoroutine(MainActivity mainActivity, r5.f0_2 args, Continuation continuation, boolean z) {
        super(2, continuation);
        this.args = args;
        this.isNew = z;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object satisfaction, Continuation continuation) {
        r5.f0_2 args = this.args;
        boolean isNew = this.isNew;
        TicketSatisfactionSaveCoroutine coroutine = new TicketSatisfactionSaveCoroutine(activity, args, continuation, isNew);
        coroutine.satisfaction = satisfaction;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketSatisfactionSaveCoroutine coroutine = (TicketSatisfactionSaveCoroutine) create((TicketSatisfaction) obj, (Continuation) obj2);
        nf.Unit unit = nf.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.i0(obj);
        TicketSatisfaction satisfaction = (TicketSatisfaction) this.satisfaction;
        if (satisfaction != null) {
            b0_2 navDirections;
            // When isNew is true the target is built through FormFactory; when false,
            // SatisfactionArgs is built directly.
            if (isNew) {
                navDirections = FormFactory.createSatisfactionItem(satisfaction, null, true);
            } else {
                navDirections = new SatisfactionArgs(satisfaction, null, true, false);
            }
            args.o(navDirections);
            final MainActivity activity = this.activity;
            SatisfactionViewModel viewModel = activity.getViewModel();
            h1_2 stateFlow;
            Object value;
            // Retries until j accepts the pair of the value just read and null, so the value
            // passed on is null whatever was read.
            do {
                stateFlow = viewModel.satisfactionState;
                value = stateFlow.getValue();
            } while (!stateFlow.j(value, null));
            // The survey is hidden only after navigation has been issued and the loop above has
            // exited.
            activity.getViewModel().hideSurvey();
        }
        return nf.Unit.INSTANCE;
    }
}
