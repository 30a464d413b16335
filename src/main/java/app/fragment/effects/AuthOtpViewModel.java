package app.fragment.effects;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.auth.step.RequestRunner;
import app.auth.step.TokenRepository;
import app.flow2.FlowCollectors;
import app.flow2.FlowHolder;
import app.flow2.MutableStateFlow;

public final class AuthOtpViewModel extends ViewModel {
    public final RequestRunner accountRepository;
    public final TokenRepository otpRepository;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow resendSeconds;
    public final MutableStateFlow resendSecondsState;
    public final CountDownTimer countdownTimer;
    public final FlowHolder uiState;
    /**
     * resendSeconds and resendSecondsState are the same flow. It starts at 120 to match the timer,
     * and the timer starts here, so the countdown begins as soon as the view model exists.
     */
    public AuthOtpViewModel(RequestRunner accountRepository, TokenRepository otpRepository) {
        this.accountRepository = accountRepository;
        this.otpRepository = otpRepository;
        // Mask 31 defaults every field: nothing sent, not logged in, idle, no error.
        MutableStateFlow mutableUiState = FlowCollectors.createState(new OtpAuthenticationUiState(false, false, false, false, null, 31));
        this.mutableUiState = mutableUiState;
        this.uiState = new FlowHolder(mutableUiState);
        MutableStateFlow resendSecondsState = FlowCollectors.createState(120);
        this.resendSecondsState = resendSecondsState;
        this.resendSeconds = resendSecondsState;
        CountDownTimer timer = new OtpCountdownTimer(this).start();
        Intrinsics.checkNotNullExpressionValue(timer, "start(...)");
        this.countdownTimer = timer;
    }
}
