package app.fragment.effects;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.snackbar.Snackbar;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

import app.login.PortalViewModel;
import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;
import errors.ErrorMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies an OTP ui state on the activity (the OTP case of app.product.ActionCallback): logged in
 * starts MainActivity (with the QR-login link when the login came from one) and finishes the login
 * screen; a sent code or an error is shown in a snackbar kept in settingsStore.
 */
public final class OtpStateAction implements Function1 {
    public final OtpAuthenticationUiState state;
    public final AuthOtpFragment fragment;

    public OtpStateAction(OtpAuthenticationUiState state, AuthOtpFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Activity activity = (Activity) object;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (state.isLoggedIn) {
            String encryptedCode = ((PortalViewModel) fragment.authViewModel.getValue()).request.encryptedCode;
            Uri uri = null;
            if (encryptedCode != null) {
                uri = new Uri.Builder().scheme("acmecorp-app").authority("login_with_qr_code")
                        .encodedQuery("encrypted_code=" + encryptedCode).build();
            }
            fragment.startActivity(new Intent(activity, MainActivity.class).setData(uri));
            activity.finish();
        }
        Snackbar shown = null;
        if (fragment.settingsStore != null) {
            fragment.settingsStore.dismiss();
        }
        if (state.otpSent) {
            shown = UiHelpersKt.showSnackbarFromResource(R.string.otp_sent, fragment);
        } else {
            FailureResult error = state.error;
            if (error != null) {
                shown = UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), null, null);
            }
        }
        fragment.settingsStore = shown;
        return Unit.INSTANCE;
    }
}
