/*
 * Declares the abstract data-binding base for a one-field form: a submit button, a Material text
 * input and its layout, plus a portal model and a step-one authentication state that a subclass
 * binds through the two setters.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;

import app.auth2.Step1AuthenticationViewModel;
import app.login.PortalViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final Button button;
    public final TextInputEditText textInput;
    public final TextInputLayout inputLayout;
    public PortalViewModel model;
    public Step1AuthenticationViewModel state;

    public InputFormBinding(View view, Button button, TextInputEditText textInput, TextInputLayout inputLayout) {
        // Three observed-field slots are reserved, matching the three flow registrations the
        // implementation makes.
        super(null, view, 3);
        this.button = button;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
    }

    public abstract void setModel(PortalViewModel portalViewModel);

    public abstract void setState(Step1AuthenticationViewModel authenticationViewModel);
}
