/*
 * Wraps the password fragment's submit as a one-argument Kotlin function, so an editor-action
 * callback can call it with the EditText that fired.
 */
package app.passwordauth;

import android.widget.EditText;

import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** The password field's editor action submits the password (case 0 of SwitchCallback). */
public final class PasswordEditorAction implements Function1 {
    public final AuthPasswordFragment fragment;

    public PasswordEditorAction(AuthPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-EditText argument throws before anything is submitted; the field itself is
        // not used otherwise.
        Intrinsics.checkNotNullParameter((EditText) obj, "it");
        fragment.submitPassword();
        return Unit.INSTANCE;
    }
}
