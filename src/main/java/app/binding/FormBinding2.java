/*
 * Base type for bindings of the ticket filter form. It holds the form's three dropdowns, two text
 * inputs, their scroll views, two buttons and a label as handed over by a concrete subclass. It
 * also declares setters for the view model, the error flag and dialog mode, which that subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import app.forward.TicketFilterViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding2 extends ViewDataBinding {
    public static final int sNoIncludes;
    public final DidgahAutoCompleteTextView mFirstDropdown;
    public TicketFilterViewModel mViewModel;
    public final ImageButton mButtonFirst;
    public Boolean mHasError;
    public final DidgahAutoCompleteTextView mSecondDropdown;
    public final DidgahAutoCompleteTextView mThirdDropdown;
    public final ScrollView mScrollFirst;
    public final TextInputEditText mTextFirst;
    public final ScrollView mScrollSecond;
    public final TextInputEditText mTextSecond;
    public final ImageButton mButtonSecond;
    public final TextView mLabel;

    static {
        sNoIncludes = 0;
    }

    /**
     * Arguments are stored as given, but their order differs from the field order: the two buttons
     * come before the scroll views and text boxes, which matters for subclasses calling this.
     */
    public FormBinding2(View view, DidgahAutoCompleteTextView firstDropdown, DidgahAutoCompleteTextView secondDropdown, DidgahAutoCompleteTextView thirdDropdown, ImageButton buttonFirst, ImageButton buttonSecond, ScrollView scrollFirst, TextInputEditText textFirst, TextInputEditText textSecond, ScrollView scrollSecond, TextView label) {
        // Two slots are reserved for local field registrations. The header and apply button are
        // found by id under the root view instead of being passed in, so each is null if the
        // inflated layout lacks that id.
        super(null, view, 2);
        headerLayout = view.findViewById(com.jaltetec.didgah.customerportal.R.id.filterHeaderLayout);
        applyButton = view.findViewById(com.jaltetec.didgah.customerportal.R.id.filterApplyButton);
        mFirstDropdown = firstDropdown;
        mSecondDropdown = secondDropdown;
        mThirdDropdown = thirdDropdown;
        mButtonFirst = buttonFirst;
        mButtonSecond = buttonSecond;
        mScrollFirst = scrollFirst;
        mTextFirst = textFirst;
        mTextSecond = textSecond;
        mScrollSecond = scrollSecond;
        mLabel = label;
    }

    public abstract void setHasError(Boolean bool);

    public abstract void setViewModel(TicketFilterViewModel ticketFilterViewModel);

    /** The form's layout, fragment_ticket_filter. */
    public static final int LAYOUT_ID = com.jaltetec.didgah.customerportal.R.layout.fragment_ticket_filter;

    /** The form's own title row; hidden when the form is a screen (the toolbar shows the title). */
    public final View headerLayout;

    /** The form's own apply button; it submits the filter. */
    public final View applyButton;

    /** In a dialog the dialog's buttons stand in for the form's own header and apply button. */
    public abstract void setIsDialog(boolean isDialog);
}
