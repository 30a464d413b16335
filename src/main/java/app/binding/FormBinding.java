package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.passwordauth.PasswordAuthViewModel;

/**
 * Holds the views of a password form: two buttons, an input field and a message text. The 3 passed
 * to super matches the three ids, 0 to 2, that FormInputBinding passes to updateStateFlowRegistration.
 */
public abstract class FormBinding extends ViewDataBinding {
    public      PasswordAuthViewModel   viewModel;
    public final Button                 negativeButton;
    public final TextInputEditText      inputField;
    public final TextView               messageText;
    public final Button                 positiveButton;
    public static final int             layoutVersion;

    static {
        layoutVersion = 0;
    }

    public FormBinding(View view, Button positiveButton, Button negativeButton, TextInputEditText inputField, TextView messageText) {
        super(null, view, 3);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputField     = inputField;
        this.messageText    = messageText;
    }
}
