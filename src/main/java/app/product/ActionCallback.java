/*
 * Bundles three UI reactions into one Kotlin one-argument function; kind, fixed at construction,
 * picks the reaction, and invoke takes the current Activity and returns Unit. Kind 0 casts target
 * to a TicketSubmitFragment and argument to a FailureResult, replaces the fragment's snackbar with
 * that error, and then clears the error in the view model's state. Kind 1 reads an OTP ui state
 * from target and acts on the AuthOtpFragment in argument; every other kind does the same with a
 * password ui state and an AuthPasswordFragment. In those last two, a logged-in state starts
 * MainActivity and finishes the activity; otherwise a snackbar is shown or cleared.
 */
package app.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;

import errors.ErrorMessages;
import app.fragment.effects.OtpAuthenticationUiState;
import app.login.PortalViewModel;
import app.passwordauth.PasswordAuthUiState;
import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.material.snackbar.Snackbar;

public final class ActionCallback implements Function1 {

    /**
     * 0 and 1 pick their own branches, and every other value, negatives included, picks the
     * password branch; if target or argument is not the type that branch casts to, invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;  // a fragment or a ui state, depending on kind
    /**
     * For kind 0, the FailureResult to display; for other kinds, the fragment that owns the
     * snackbar field and starts activities.
     */
    public final Object argument;

    public ActionCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) object;

                // Throws NullPointerException for a null activity before any snackbar is touched.
                Intrinsics.checkNotNullParameter(activity, "it");

                // dismiss the current snackbar if it is still shown or queued
                Snackbar currentHandle = ((TicketSubmitFragment) this.target).settingsStore;
                if (currentHandle != null) {
                    // The snackbar is dismissed only when it is shown or queued.
                    boolean shownOrQueued = currentHandle.isShownOrQueued();
                    if (shownOrQueued) {
                        Snackbar snackbarHandle = ((TicketSubmitFragment) this.target).settingsStore;
                        if (snackbarHandle != null) snackbarHandle.dismiss();
                    }
                }

                // show the error
                ((TicketSubmitFragment) this.target).settingsStore =
                        UiHelpersKt.showSnackbarWithAction(
                                (TicketSubmitFragment) this.target,
                                ErrorMessages.getErrorMessage(
                                        activity,
                                        (FailureResult) this.argument),
                                null,
                                null);

                // clear the error of the view model's ui state
                MutableStateFlow mutableUiState = ((TicketSubmitFragment) this.target).getViewModel().mutableUiState;
                // Reads the current state and tries to swap in a copy; if another writer changed
                // the flow in between, compareAndSet fails and the loop repeats with the newer
                // value, so that writer's update is kept.
                Object value;
                // Mask 255 sets bits 1, 16, 32, 64 and 128, so copy keeps loading, the three empty
                // flags and the ticket number from the old state and ignores the false and null
                // arguments; error has no mask bit, so it becomes null.
                do {
                } while (!mutableUiState.compareAndSet(
                        value = mutableUiState.getValue(),
                        TicketSubmitUiState.copy((TicketSubmitUiState) value, false, false, false, false, null, null, 255)));


                return Unit.INSTANCE;

            case 1:
                Activity activity1 = (Activity) object;
                Intrinsics.checkNotNullParameter(activity1, "activity");

                // When logged in, MainActivity is started, with a deep-link Uri when an encrypted
                // code exists, and the current activity finishes; the snackbar steps below run in
                // both cases.
                if (((OtpAuthenticationUiState) this.target).isLoggedIn) {
                    Intent intent = new Intent(activity1, MainActivity.class);
                    String encryptedCode = ((PortalViewModel) ((AuthOtpFragment) this.argument).authViewModel.getValue()).request.encryptedCode;
                    Uri uri = null;

                    // Without an encrypted code, uri stays null and setData(null) starts
                    // MainActivity with no data.
                    if (encryptedCode != null) {
                        Uri.Builder builder = new Uri.Builder();

                        builder.scheme("acmecorp-app");
                        builder.authority("login_with_qr_code");
                        // encodedQuery inserts the code as given, so the builder does not
                        // percent-encode it again.
                        builder.encodedQuery("encrypted_code=" + encryptedCode);

                        uri = builder.build();
                    }
                    ((AuthOtpFragment) this.argument).startActivity(intent.setData(uri));
                    activity1.finish();
                }

                // Becomes the stored snackbar once the branch ends: the resource message, the
                // error message, or null when neither is shown.
                Snackbar snackbarHandle1 = null; // snackbar

                // otpSent wins over error: with both set, only the resource message appears and
                // the error is not shown.
                if (((OtpAuthenticationUiState) this.target).otpSent) {
                    Snackbar snackbarHandle = ((AuthOtpFragment) this.argument).settingsStore;
                    if (snackbarHandle != null) snackbarHandle.dismiss();

                    Snackbar resourceHandle = UiHelpersKt.showSnackbarFromResource(
                            2132017295,
                            (AuthOtpFragment) this.argument
                    );

                    snackbarHandle1 = resourceHandle;
                } else {
                    FailureResult error = ((OtpAuthenticationUiState) this.target).error;

                    if (error != null) {
                        Snackbar errorHandle =
                                UiHelpersKt.showSnackbarWithAction(
                                        (AuthOtpFragment) this.argument,
                                        ErrorMessages.getErrorMessage(activity1, error),
                                        null,
                                        null);

                        snackbarHandle1 = errorHandle;
                    } else {
                        // Nothing to show, so the held snackbar is dismissed, and the assignment
                        // after the branch sets the field to null.
                        Snackbar snackbarHandle = ((AuthOtpFragment) this.argument).settingsStore;
                        if (snackbarHandle != null) snackbarHandle.dismiss();
                    }
                }

                ((AuthOtpFragment) this.argument).settingsStore = snackbarHandle1;
                return Unit.INSTANCE;

            default:
                Activity activity2 = (Activity) object;
                Intrinsics.checkNotNullParameter(activity2, "activity");

                // On login the activity is replaced and errorDialog is left as it was; otherwise
                // errorDialog receives the new error snackbar, or, with no error, the held one is
                // dismissed and the field is set to null.
                if (((PasswordAuthUiState) this.target).isLoggedIn) {
                    ((AuthPasswordFragment) this.argument).startActivity(new Intent(activity2,
                            MainActivity.class));
                    activity2.finish();
                } else {
                    Snackbar snackbarHandle3 = null;

                    FailureResult failureResult = ((PasswordAuthUiState) this.target).error;
                    if (failureResult != null) {

                        Snackbar snackbarHandle2 = UiHelpersKt.showSnackbarWithAction((AuthPasswordFragment) this.argument,
                                ErrorMessages.getErrorMessage(activity2, failureResult), null, null);
                        snackbarHandle3 = snackbarHandle2;

                    } else {
                        Snackbar errorDialog = ((AuthPasswordFragment) this.argument).errorDialog;
                        if (errorDialog != null) errorDialog.dismiss();
                    }

                    ((AuthPasswordFragment) this.argument).errorDialog = snackbarHandle3;
                }
                return Unit.INSTANCE;
        }
    }
}
