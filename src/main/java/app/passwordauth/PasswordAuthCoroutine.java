/*
 * Suspend block that runs once for each PasswordAuthUiState delivered to AuthPasswordFragment. It
 * hands each state, together with the fragment, to ActionCallback with id 2 through
 * runWithActivity. invoke builds a fresh copy through create, stores the incoming state in value,
 * and runs the body at once. The body never suspends, so each call finishes in one pass.
 */
package app.passwordauth;

import app.product.ActionCallback;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import kotlin.Unit;

public final class PasswordAuthCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AuthPasswordFragment $this_launchAndRepeatWithViewLifecycle;
    public Object value;

    public PasswordAuthCoroutine(kotlin.coroutines.Continuation continuation, AuthPasswordFragment authPasswordFragment) {
        super(2, continuation);
        this.$this_launchAndRepeatWithViewLifecycle = authPasswordFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PasswordAuthCoroutine passwordAuthCoroutine = new PasswordAuthCoroutine(continuation, this.$this_launchAndRepeatWithViewLifecycle);
        // The emitted element is kept on the new instance so that invokeSuspend can read it
        // without taking any argument.
        passwordAuthCoroutine.value = obj;
        return passwordAuthCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordAuthCoroutine passwordAuthCoroutine = (PasswordAuthCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which holds only because
        // the body always completes without suspending.
        passwordAuthCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PasswordAuthUiState uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // value must hold a PasswordAuthUiState; any other object fails with ClassCastException.
        uiState = (PasswordAuthUiState) this.value;
        AuthPasswordFragment authPasswordFragment = this.$this_launchAndRepeatWithViewLifecycle;
        UiHelpersKt.runWithActivity(authPasswordFragment, new ActionCallback(2, uiState, authPasswordFragment));
        return Unit.INSTANCE;
    }
}
