/*
 * A coroutine body that sets a boolean MutableState to true if it is not already true, then
 * finishes without suspending. create copies the captured state into a new instance for each
 * start, and invoke builds one and runs invokeSuspend at once with Unit.
 */
package app.message.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class MarkVisibleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;

    public MarkVisibleCoroutine(MutableState visibleState,
                                Continuation completion) {
        super(2, completion);
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object obj,
                       Continuation completion) {
        return new MarkVisibleCoroutine(visibleState,
                completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkVisibleCoroutine animationLauncher =
                (MarkVisibleCoroutine) create(obj,
                        (Continuation) obj2);
        Unit unit = Unit.INSTANCE;

        // The result of invokeSuspend is ignored and Unit returned, so this invoke never reports
        // suspension.
        animationLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);

        MutableState visible = this.visibleState;
        // The write happens only when the value is false; the stored value must be a Boolean, or
        // this cast throws.
        if (!(Boolean) visible.getValue()) {
            visible.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
