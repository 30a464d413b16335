package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;

import app.ticketfilter.SortViewModel;

/**
 * Views of the ticket sort dialog: the sort-field dropdown and the ascending / descending radios.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public static final int stableFlag = 0;

    public final DidgahAutoCompleteTextView autoCompleteField;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;

    public SortViewModel sortViewModel;

    public SettingsBindingBase(View root, DidgahAutoCompleteTextView autoCompleteField, RadioButton firstRadioButton, RadioButton secondRadioButton) {
        super(null, root, 1);
        this.autoCompleteField = autoCompleteField;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }
}
