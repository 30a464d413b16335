package app.passwordauth;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;
import errors.ErrorMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a password ui state on the activity (the password case of app.product.ActionCallback):
 * logged in starts MainActivity and finishes the login screen; an error is shown in a snackbar kept
 * in errorDialog; no error dismisses the old one.
 */
public final class PasswordStateAction implements Function1 {
    public final PasswordAuthUiState state;
    public final AuthPasswordFragment fragment;

    public PasswordStateAction(PasswordAuthUiState state, AuthPasswordFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Activity activity = (Activity) object;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (state.isLoggedIn) {
            fragment.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return Unit.INSTANCE;
        }
        Snackbar shown = null;
        FailureResult failureResult = state.error;
        if (failureResult != null) {
            shown = UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, failureResult), null, null);
        } else if (fragment.errorDialog != null) {
            fragment.errorDialog.dismiss();
        }
        fragment.errorDialog = shown;
        return Unit.INSTANCE;
    }
}
