/*
 * Holds the buttons, pin entry and text views shared by the two OTP layouts, together with the
 * AuthOtpViewModel that each subclass binds.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.fragment.effects.AuthOtpViewModel;

import com.goodiebag.pinview.PinView;

public abstract class PinCodeBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public AuthOtpViewModel viewModel;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final PinView pinView;

    public final TextView errorText;

    public final TextView titleText;

    public final TextView subtitleText;

    public PinCodeBaseBinding(View root, Button firstButton, Button secondButton, Button thirdButton, PinView pinView, TextView errorText, TextView titleText, TextView subtitleText) {
        // Two observable slots are reserved: in both subclasses, 0 is the view model's uiState and
        // 1 its resendSeconds flow.
        super(null, root, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.pinView = pinView;
        this.errorText = errorText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations store the model, mark it changed and request a rebind, and setVariable
     * routes here.
     */
    public abstract void setViewModel(AuthOtpViewModel viewModel);
}
