/*
 * Counts down 120 seconds in one-second ticks, writing the remaining whole seconds into the view
 * model's resend counter and -1 once finished.
 */
package app.fragment.effects;

import android.os.CountDownTimer;

public final class OtpCountdownTimer extends CountDownTimer {
    public final AuthOtpViewModel viewModel;

    public OtpCountdownTimer(AuthOtpViewModel authOtpViewModel) {
        super(120000L, 1000L);
        this.viewModel = authOtpViewModel;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.viewModel.resendSecondsState.setValue(-1);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // The division truncates: 119400 ms remaining becomes 119.
        this.viewModel.resendSecondsState.setValue(Integer.valueOf((int) (j / 1000)));
    }
}
