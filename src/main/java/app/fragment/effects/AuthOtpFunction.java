/*
 * Runs one of the OTP screen's actions, picked by the action code given at construction: codes 0
 * and 1 each build a ViewModelFactory from the host activity, 2 submits the typed code, and any
 * other value asks for a new one. Submit and resend both take the PortalRequest held by
 * PortalViewModel, rewrite its password and otpCode fields, switch AuthOtpViewModel's state flow
 * into a loading state and launch a coroutine in that view model's scope. Both first check that
 * nothing is loading and that the user is not logged in, so a repeated tap during a request or
 * after login changes nothing.
 */
package app.fragment.effects;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import app.binding.PinCodeBaseBinding;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.login.PortalViewModel;
import app.login.ViewModelFactory;
import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import app.portal.PortalRequest;

import version.AvailableVersions;

public final class AuthOtpFunction implements Function0 {
    /**
     * Chooses the branch in invoke and is fixed for the life of the object, so each action needs
     * its own instance.
     */
    public final int action;
    public final AuthOtpFragment fragment;

    public AuthOtpFunction(AuthOtpFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                Fragment fragment = this.fragment;
                // Throws if the fragment reference is null; requireActivity then throws if the
                // fragment is not attached to an activity.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new ViewModelFactory(fragment.requireActivity(), null, null, 6);
            }
            case 1: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new ViewModelFactory(fragment.requireActivity(), null, null, 6);
            }
            case 2: {
                final AuthOtpFragment f = this.fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // The keyboard is hidden before the enabled check, so it closes even when the
                // submit is refused.
                UiHelpersKt.hideKeyboardInFragment(f);
                PinCodeBaseBinding pinCodeBaseBinding = f.binding;
                if (pinCodeBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Submission goes ahead only while the second button is enabled; otherwise the
                // else branch shows a snackbar and nothing is sent.
                if (pinCodeBaseBinding.secondButton.isEnabled()) {
                    Lazy lazy = f.authViewModel;
                    final AvailableVersions availableVersions = ((PortalViewModel) lazy.getValue()).availableVersions;
                    // Without availableVersions from PortalViewModel the tap is ignored: no state
                    // change and no snackbar.
                    if (availableVersions != null) {
                        AuthOtpViewModel authOtpViewModel = (AuthOtpViewModel) f.viewModel.getValue();
                        final PortalRequest portalRequest = ((PortalViewModel) lazy.getValue()).request;
                        PinCodeBaseBinding pinCodeBaseBinding2 = f.binding;
                        if (pinCodeBaseBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String value = pinCodeBaseBinding2.pinView.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        final AuthResultStatus authResultStatus = ((AuthOtpFragmentArgs) f.args.getValue()).authResultStatus;
                        authOtpViewModel.getClass();
                        Intrinsics.checkNotNullParameter(portalRequest, "loginRequest");
                        AuthOtpViewModel flowHolder = authOtpViewModel;
                        // The guard passes only if none of login loading, resend loading or
                        // logged-in is set in the current state.
                        if (!((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder.mutableUiState).getValue()).isLoginLoading && !((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder.mutableUiState).getValue()).isResendOtpLoading && !((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder.mutableUiState).getValue()).isLoggedIn) {
                            // OTP login: any earlier password is cleared, and the pin text becomes
                            // the code.
                            portalRequest.password = null;
                            portalRequest.otpCode = value;
                            MutableStateFlow mutableStateFlow;
                            Object value2;
                            // compareAndSet retries if another writer changed the flow between the
                            // read and the write. The new state does not use the value read: mask
                            // 27 (1+2+8+16) resets otpSent, isLoggedIn, isResendOtpLoading and
                            // error and keeps only isLoginLoading true, so any earlier error is
                            // dropped.
                            do {
                                mutableStateFlow = authOtpViewModel.mutableUiState;
                                value2 = mutableStateFlow.getValue();
                            } while (!mutableStateFlow.compareAndSet(value2, new OtpAuthenticationUiState(false, false, true, false, null, 27)));
                            // LoginCoroutine receives the versions, the status from the navigation
                            // arguments and the same request object just rewritten, so the code
                            // travels inside that shared request.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(authOtpViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(authOtpViewModel, availableVersions, authResultStatus, portalRequest, null));
                        }
                    }
                }
                else {
                    // The snackbar result replaces whatever the fragment's settingsStore field
                    // held.
                    f.settingsStore = UiHelpersKt.showSnackbarFromResource(2132017285, f);
                }
                return Unit.INSTANCE;
            }
            default: {
                final AuthOtpFragment otpFragment = this.fragment;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                AuthOtpViewModel authOtpViewModel2 = (AuthOtpViewModel) otpFragment.viewModel.getValue();
                final PortalRequest portalRequest2 = ((PortalViewModel) otpFragment.authViewModel.getValue()).request;
                authOtpViewModel2.getClass();
                Intrinsics.checkNotNullParameter(portalRequest2, "loginRequest");
                AuthOtpViewModel flowHolder2 = authOtpViewModel2;
                // Same guard as the submit path, so a resend cannot start while a login or another
                // resend is running.
                if (!((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder2.mutableUiState).getValue()).isLoginLoading && !((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder2.mutableUiState).getValue()).isResendOtpLoading && !((OtpAuthenticationUiState) ((MutableStateFlow) flowHolder2.mutableUiState).getValue()).isLoggedIn) {
                    // A resend clears both the code and the password.
                    portalRequest2.otpCode = null;
                    portalRequest2.password = null;
                    MutableStateFlow mutableStateFlow2;
                    Object value3;
                    // Mask 23 (1+2+4+16) keeps only isResendOtpLoading true and resets every other
                    // field, including any error.
                    do {
                        mutableStateFlow2 = authOtpViewModel2.mutableUiState;
                        value3 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value3, new OtpAuthenticationUiState(false, false, false, true, null, 23)));
                    // ResendOtpCoroutine receives the request after both credentials were cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authOtpViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpCoroutine(authOtpViewModel2, portalRequest2, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
