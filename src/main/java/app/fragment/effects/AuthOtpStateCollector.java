/*
 * Coroutine body run for each OtpAuthenticationUiState value it receives. It hands the state and
 * the fragment to an ActionCallback, which runWithActivity executes against the fragment. create
 * copies the received value into a fresh instance, and invoke chains create with invokeSuspend.
 */
package app.fragment.effects;

import kotlin.jvm.functions.Function2;

import app.product.ActionCallback;
import app.ui2.UiHelpersKt;

import kotlin.ResultKt;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AuthOtpStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AuthOtpFragment fragment;

    public AuthOtpStateCollector(Continuation continuation, AuthOtpFragment authOtpFragment)
    {
        super(2, continuation);
        this.fragment = authOtpFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final AuthOtpStateCollector authOtpStateCollector = new AuthOtpStateCollector(continuation, this.fragment);
        // Each received value lives in its own instance, so successive values never overwrite one
        // another.
        authOtpStateCollector.value = value;
        return (Continuation)authOtpStateCollector;
    }


    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AuthOtpStateCollector) create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work is done.
        ResultKt.throwOnFailure(result);
        // The received value must be an OtpAuthenticationUiState, or this cast throws.
        OtpAuthenticationUiState value = (OtpAuthenticationUiState) this.value;
        final AuthOtpFragment fragment = this.fragment;
        UiHelpersKt.runWithActivity(fragment, new ActionCallback(1, value, fragment));
        return Unit.INSTANCE;
    }
}
