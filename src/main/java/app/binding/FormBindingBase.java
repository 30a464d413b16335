/*
 * Holds the views of a ticket submission form, together with the TicketSubmitViewModel they are
 * bound to, for concrete form bindings. Subclasses pass their views through the constructor.
 * TextFieldSyncListener reads autoCompleteField, nameField, emailField and viewModel from here to
 * write user edits into the view model's state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.jaltetec.didgah.didgahfile.FileListView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.product.TicketSubmitViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Public and mutable, and read by TextFieldSyncListener on each change; while it is null,
     * edits are not written anywhere.
     */
    public TicketSubmitViewModel viewModel;

    public final DidgahAutoCompleteTextView autoCompleteField;
    public final Button confirmButton;
    public final TextInputEditText nameField;
    public final TextInputEditText emailField;
    public final FileListView fileListView;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final MaterialToolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public FormBindingBase(
            View rootView,
            DidgahAutoCompleteTextView autoCompleteField,
            Button confirmButton,
            TextInputEditText nameField,
            TextInputEditText emailField,
            FileListView fileListView,
            TextInputLayout firstLayout,
            TextInputLayout secondLayout,
            TextInputLayout thirdLayout,
            MaterialToolbar toolbar) {
        // Passes no binding component and reserves two local observable field slots for
        // subclasses.
        super(null, rootView, 2);

        this.autoCompleteField = autoCompleteField;
        this.confirmButton = confirmButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.fileListView = fileListView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.toolbar = toolbar;
    }
}
