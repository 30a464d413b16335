/*
 * Suspend lambda that, for each incoming number, shows a multiline snackbar with a fixed message
 * anchored to the main activity's extended FAB; the number itself is not used.
 */
package app.main;

import kotlin.jvm.functions.Function2;
import app.binding.DrawerBindingBase;
import app.ui2.UiHelpersKt;
import kotlin.jvm.internal.Intrinsics;
import com.jaltetec.didgah.customerportal.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowMessageCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException unless the value is a Number; create then discards
        // it.
        long longValue = ((Number) obj).longValue();
        Continuation completion = (Continuation) obj2;
        ShowMessageCoroutine coroutine = (ShowMessageCoroutine) create(longValue, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs straight away with no suspension point, and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DrawerBindingBase binding = this.activity.binding;
        if (binding != null) {
            UiHelpersKt.showMultilineSnackbar(this.activity, 2132017467, binding.extendedFab);
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when binding was never set; it throws instead of showing the message.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
