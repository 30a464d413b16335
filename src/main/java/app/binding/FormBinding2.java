package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import app.forward.TicketFilterViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the ticket filter form. It holds three dropdowns, two text inputs with their scroll
 * views and buttons, and a label, and subclasses implement the two setters.
 */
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
     * Arguments are stored as given, so callers must pass the views in this parameter order. Note
     * that scrollSecond comes after textSecond.
     */
    public FormBinding2(View view, DidgahAutoCompleteTextView firstDropdown, DidgahAutoCompleteTextView secondDropdown, DidgahAutoCompleteTextView thirdDropdown, ImageButton buttonFirst, ImageButton buttonSecond, ScrollView scrollFirst, TextInputEditText textFirst, TextInputEditText textSecond, ScrollView scrollSecond, TextView label) {
        super(null, view, 2);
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
}
