/*
 * Reacts to each pair of count states by updating two activity badges and, on layouts with a
 * navigation rail, the badges of two rail items. Each value gets a fresh instance through create,
 * which stores the pair for invokeSuspend; the body never suspends.
 */
package app.main;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.navigationrail.NavigationRailView;

import app.binding.DrawerBindingBase;
import app.model.condition.CountState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NavigationRailUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Pair handed to create, read once in invokeSuspend.
     */
    public Object value;
    public final MainActivity activity;

    public NavigationRailUpdater(MainActivity mainActivity, Continuation $completion) {
        super(2, $completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        NavigationRailUpdater navigationRailUpdater = new NavigationRailUpdater(this.activity, completion);
        navigationRailUpdater.value = obj;
        return navigationRailUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Pair before storing it, so a non-Pair value fails with
        // ClassCastException.
        return ((NavigationRailUpdater) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows both counts on the badges and, when present, on the navigation rail.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Pair pair = (Pair) this.value;
        Unit unit = Unit.INSTANCE;
        // A null pair leaves every badge as it is.
        if (pair == null) {
            return unit;
        }
        // Pair order matters. The first count feeds the pending badge and the notifications rail
        // item; the second feeds the draft badge and the messages rail item. Swapping the pair
        // swaps what they show.
        CountState countState = (CountState) pair.getFirst();
        CountState countState2 = (CountState) pair.getSecond();
        MainActivity mainActivity = this.activity;
        // Badge text is updated before the binding is checked, so these two calls still run when
        // the binding is unset and the check below throws.
        MainActivity.updateBadgeText(mainActivity, mainActivity.pendingBadge, countState);
        MainActivity.updateBadgeText(mainActivity, mainActivity.draftBadge, countState2);
        DrawerBindingBase binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NavigationRailView controlRailView = binding.navigationRail;
        // The rail is null on layouts without it, in which case only the two badges change.
        if (controlRailView != null) {
            // The first count goes to the rail item with id issuerAccessFragment and the second to
            // qrCodeFragment.
            MainActivity.updateRailBadge(mainActivity, controlRailView, R.id.issuerAccessFragment, countState);
            MainActivity.updateRailBadge(mainActivity, controlRailView, R.id.qrCodeFragment, countState2);
        }
        return unit;
    }
}
