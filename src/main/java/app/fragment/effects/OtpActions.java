package app.fragment.effects;

import androidx.lifecycle.ViewModelKt;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;

import app.binding.PinCodeBaseBinding;
import app.login.ViewModelFactory;
import app.login.PortalViewModel;
import app.portal.PortalRequest;
import app.ui2.UiHelpersKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import version.AvailableVersions;

/**
 * The OTP screen's actions (the cases of app.fragment.effects.AuthOtpFunction, on the fragment's
 * own field names): 0 and 1 build the view-model factory, 2 sends the entered code, any other kind
 * asks for a new code. A send or resend is ignored while one runs or once logged in.
 */
public final class OtpActions implements Function0 {
    public final AuthOtpFragment fragment;
    public final int kind;

    public OtpActions(AuthOtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private static boolean busy(AuthOtpViewModel viewModel) {
        OtpAuthenticationUiState state = (OtpAuthenticationUiState) viewModel.mutableUiState.getValue();
        return state.isLoginLoading || state.isResendOtpLoading || state.isLoggedIn;
    }

    private static void setState(MutableStateFlow flow, OtpAuthenticationUiState state) {
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, state));
    }

    @Override
    public final Object invoke() {
        if (kind == 0 || kind == 1) {
            return new ViewModelFactory(fragment.requireActivity(), null, null, 6);
        }
        AuthOtpViewModel viewModel = (AuthOtpViewModel) fragment.viewModel.getValue();
        PortalViewModel portal = (PortalViewModel) fragment.authViewModel.getValue();
        PortalRequest request = portal.request;
        if (kind == 2) {
            UiHelpersKt.hideKeyboardInFragment(fragment);
            PinCodeBaseBinding binding = fragment.binding;
            String code = binding.pinView.getValue();
            if (!binding.secondButton.isEnabled() || code == null || code.trim().isEmpty()) {
                fragment.settingsStore = UiHelpersKt.showSnackbarFromResource(R.string.loginScreenError_invalidInput, fragment);
                return Unit.INSTANCE;
            }
            AvailableVersions availableVersions = portal.availableVersions;
            if (availableVersions == null || busy(viewModel)) {
                return Unit.INSTANCE;
            }
            AuthResultStatus status = ((AuthOtpFragmentArgs) fragment.args.getValue()).authResultStatus;
            // OTP login: any earlier loginId is cleared, and the pin text becomes the code.
            request.loginId = null;
            request.otpCode = code;
            setState(viewModel.mutableUiState, new OtpAuthenticationUiState(false, false, true, false, null, 27));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LoginCoroutine(viewModel, availableVersions, status, request, null));
            return Unit.INSTANCE;
        }
        if (busy(viewModel)) {
            return Unit.INSTANCE;
        }
        // A resend clears both the code and loginId.
        request.otpCode = null;
        request.loginId = null;
        setState(viewModel.mutableUiState, new OtpAuthenticationUiState(false, false, false, true, null, 23));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ResendOtpCoroutine(viewModel, request, null));
        return Unit.INSTANCE;
    }
}
