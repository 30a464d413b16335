package app.passwordauth;

import app.product.ActionCallback;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import nf.q_2;

/**
 * Collects each PasswordAuthUiState while the view lifecycle allows and hands it to the fragment
 * on its activity.
 */
public final class PasswordAuthCoroutine extends tf.i_2 implements ag.e_2 {
    public final AuthPasswordFragment $this_launchAndRepeatWithViewLifecycle;
    public Object value;

    public PasswordAuthCoroutine(rf.d_2 continuation, AuthPasswordFragment authPasswordFragment) {
        super(2, continuation);
        this.$this_launchAndRepeatWithViewLifecycle = authPasswordFragment;
    }

    @Override
    public final rf.d_2 a(Object obj, rf.d_2 continuation) {
        // Each run gets a fresh copy holding the emitted state in value.
        PasswordAuthCoroutine passwordAuthCoroutine = new PasswordAuthCoroutine(continuation, this.$this_launchAndRepeatWithViewLifecycle);
        passwordAuthCoroutine.value = obj;
        return passwordAuthCoroutine;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        PasswordAuthCoroutine passwordAuthCoroutine = (PasswordAuthCoroutine) a(obj, (rf.d_2) obj2);
        q_2 unit = q_2.a;
        passwordAuthCoroutine.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        PasswordAuthUiState uiState;
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        // Called on obj before the state is used; the body never suspends, so s always returns
        // unit.
        com.bumptech.glide.c_2.i0(obj);
        uiState = (PasswordAuthUiState) this.value;
        AuthPasswordFragment authPasswordFragment = this.$this_launchAndRepeatWithViewLifecycle;
        // runWithActivity receives both the state and the fragment.
        UiHelpersKt.runWithActivity(authPasswordFragment, new ActionCallback(2, uiState, authPasswordFragment));
        return q_2.a;
    }
}
