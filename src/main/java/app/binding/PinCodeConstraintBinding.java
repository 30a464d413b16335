/*
 * Binds an AuthOtpViewModel to a ConstraintLayout-rooted OTP screen. The login and resend buttons
 * show loading states from uiState, and the resendSeconds countdown decides whether the countdown
 * text or the resend button is visible. Slot 0 (uiState) sets bit 1, slot 1 (resendSeconds) sets
 * bit 2, setViewModel ORs in bit 4 and invalidateAll assigns bit 8. executeBindings reads and
 * clears the bits under the lock, then recomputes the button section for mask 0xd and the
 * countdown section for mask 0xe.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.fragment.effects.AuthOtpViewModel;
import app.fragment.effects.OtpAuthenticationUiState;
import app.ui2.UiHelpersKt;

import com.goodiebag.pinview.PinView;

public final class PinCodeConstraintBinding extends PinCodeBaseBinding {

    /**
     * Sends three view ids to slots 5 to 7, which hold the subtitle, the pin view and the first
     * button; those views get no bindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 1 is uiState, 2 is resendSeconds, 4 is a new view model and 8 is a full rebind; the
     * constructor starts from 8.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362487, 5);
        VIEW_IDS.put(2131362303, 6);
        VIEW_IDS.put(2131361923, 7);
    }

    public PinCodeConstraintBinding(View view) {
        this(view, mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private PinCodeConstraintBinding(View view, Object[] bindings) {
        // Slot 4 is the login button, 2 the resend button, 3 the text that shows the countdown and
        // 1 the title; slot 0 is the root.
        super(view, (Button) bindings[7], (Button) bindings[4], (Button) bindings[2], (PinView) bindings[6], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = false;
        // loading holds isResendOtpLoading and loading_ holds isLoginLoading, and both stay false
        // when there is no state.
        boolean loading_ = false;
        boolean resendVisible = false;
        boolean countdownVisible = false;
        String text = null;
        AuthOtpViewModel viewModel = this.viewModel;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow uiState = null;
                if (viewModel != null) {
                    uiState = viewModel.uiState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
                OtpAuthenticationUiState oauthUiState = null;
                if (uiState != null) {
                    oauthUiState = (OtpAuthenticationUiState) uiState.getValue();
                }
                if (oauthUiState != null) {
                    loading = oauthUiState.isResendOtpLoading;
                    loading_ = oauthUiState.isLoginLoading;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow resendSeconds = null;
                if (viewModel != null) {
                    resendSeconds = viewModel.resendSeconds;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, resendSeconds);
                Integer duration = null;
                if (resendSeconds != null) {
                    duration = (Integer) resendSeconds.getValue();
                }
                // A missing count becomes 0 for the visibility test, while formatDuration still
                // gets the possibly null box.
                int unBoxed = ((duration == null) ? 0 : duration);
                text = UiHelpersKt.formatDuration(duration);
                // With 30 seconds the countdown text and title show and resend is hidden; with -1
                // it is the reverse; 0 or a null count still counts as a running countdown.
                countdownVisible = unBoxed >= 0;
                resendVisible = unBoxed < 0;
            }
        }
        // Each button gets its label from resources and its own loading flag.
        if ((dirtyFlags & 0xdL) != 0L) {
            Button loginButton = this.secondButton;
            UiHelpersKt.setLoading(loginButton, (loginButton.getResources()).getString(2132017367), loading_, null);
            Button resendButton = this.thirdButton;
            UiHelpersKt.setLoading(resendButton, (resendButton.getResources()).getString(2132017294), loading, null);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            UiHelpersKt.setVisible(this.thirdButton, resendVisible);
            TextViewBindingAdapter.setText(this.errorText, text);
            UiHelpersKt.setVisible(this.errorText, countdownVisible);
            UiHelpersKt.setVisible(this.titleText, countdownVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is handled by updateFlagForPin, and slot 1 with fieldId 0 sets bit 2; anything
        // else returns false.
        switch (localFieldId) {
            case 0:
                 {
                    StateFlow observed = ((StateFlow) object);
                    return updateFlagForPin(fieldId);
                }
            case 1:
                 {
                    StateFlow observed = ((StateFlow) object);
                    boolean changed = false;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                            changed = true;
                        }
                    }
                    return changed;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(AuthOtpViewModel viewModel) {
        this.viewModel = viewModel;
        // OR-ing in bit 4 keeps any state bits already pending, and because bit 4 lies in both
        // masks, both sections recompute for the new model.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean updateFlagForPin(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Goes through setViewModel, so setting the variable ORs in bit 4 rather than
            // replacing the flags with 8.
            setViewModel((app.fragment.effects.AuthOtpViewModel) variable);
            return true;
        }
        return false;
    }
}
