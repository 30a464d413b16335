/*
 * Suspend lambda that sends the user to the login screen: it starts LoginActivity from the
 * settings fragment and then finishes the host activity. The incoming value is stored but never
 * read, and the body never suspends.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginRedirectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsFragment fragment;

    public LoginRedirectCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh coroutine bound to the same fragment, holding the new
        // value.
        LoginRedirectCoroutine coroutine = new LoginRedirectCoroutine(this.fragment, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginRedirectCoroutine coroutine = (LoginRedirectCoroutine) create(obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs at once and Unit is returned, since it has no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result is a failure, before any navigation.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsFragment settingsFragment = this.fragment;
        FragmentActivity activity = settingsFragment.requireActivity();
        // The intent is built from the attached activity; requireActivity throws if the fragment
        // is detached, so in that case nothing starts.
        settingsFragment.startActivity(new Intent(activity, LoginActivity.class));
        Activity currentActivity = settingsFragment.getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
