/*
 * Holds the OTP screen's state: a MutableStateFlow of OtpAuthenticationUiState that is also
 * exposed read-only as uiState, and a seconds counter that OtpCountdownTimer writes to.
 */
package app.fragment.effects;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.auth.step.RequestRunner;
import app.auth.step.TokenRepository;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthOtpViewModel extends ViewModel {
    public final RequestRunner accountRepository;
    public final TokenRepository otpRepository;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow resendSeconds;
    public final MutableStateFlow resendSecondsState;
    public final CountDownTimer countdownTimer;
    public final StateFlow uiState;
    public AuthOtpViewModel(RequestRunner accountRepository, TokenRepository otpRepository) {
        this.accountRepository = accountRepository;
        this.otpRepository = otpRepository;
        // Mask 31 sets every field to its default, so the screen starts idle with no error.
        MutableStateFlow mutableUiState = StateFlowKt.MutableStateFlow(new OtpAuthenticationUiState(false, false, false, false, null, 31));
        this.mutableUiState = mutableUiState;
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableUiState);
        MutableStateFlow resendSecondsState = StateFlowKt.MutableStateFlow(120);
        this.resendSecondsState = resendSecondsState;
        // Both fields refer to the same flow, so a write through either one is seen through both.
        this.resendSeconds = resendSecondsState;
        // The timer starts as soon as the view model is built, so the countdown begins at
        // creation.
        CountDownTimer timer = new OtpCountdownTimer(this).start();
        Intrinsics.checkNotNullExpressionValue(timer, "start(...)");
        this.countdownTimer = timer;
    }
}
