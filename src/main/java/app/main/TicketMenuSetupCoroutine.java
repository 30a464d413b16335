/*
 * Suspend lambda that drives the main activity's toolbar from a SurveyResult value. The body never
 * suspends, reads binding before each use and throws if binding was never set.
 */
package app.main;

import kotlin.jvm.functions.Function2;
import app.binding.DrawerBindingBase;
import app.main.TicketMenuClickListener;
import com.jaltetec.didgah.customerportal.R;
import kotlin.jvm.internal.Intrinsics;
import com.jaltetec.didgah.customerportal.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Rebuilds the navigation menu for each incoming SurveyResult; only a TicketDetailMenu fills it, and
 * any other state leaves it empty.
 */
public final class TicketMenuSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MainActivity activity;

    public TicketMenuSetupCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each value gets a new coroutine that shares the activity and holds that value.
        TicketMenuSetupCoroutine coroutine = new TicketMenuSetupCoroutine(activity, continuation);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException unless the value is a SurveyResult; null passes.
        TicketMenuSetupCoroutine coroutine = (TicketMenuSetupCoroutine) create((SurveyResult) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SurveyResult state = (SurveyResult) this.value;
        MainActivity activity = this.activity;
        DrawerBindingBase binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing first means items from an earlier state never remain when the new state is not
        // a ticket detail menu.
        binding.navigationToolbar.getMenu().clear();
        if (state instanceof TicketDetailMenu) {
            DrawerBindingBase binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The inflated menu must contain the item looked up below, since findItem returns null
            // for a missing id.
            binding2.navigationToolbar.inflateMenu(R.menu.ticket_detail_menu);
            DrawerBindingBase binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TicketDetailMenu detailMenu = (TicketDetailMenu) state;
            // The icon shows whether the ticket already has a satisfaction value: a null
            // satisfaction picks one drawable, and any other value picks the other.
            binding3.navigationToolbar.getMenu().findItem(2131362207).setIcon(androidx.core.content.ContextCompat.getDrawable(activity, detailMenu.ticketSatisfaction.getSatisfaction() == null ? 2131230998 : 2131230997));
            DrawerBindingBase binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The listener gets the current state; other states set no listener here, so one set
            // earlier stays attached to the now empty menu.
            binding4.navigationToolbar.setOnMenuItemClickListener(new TicketMenuClickListener(activity, state));
        }
        return kotlin.Unit.INSTANCE;
    }
}
