/*
 * Binds a sort settings form, made of an autocomplete field and two radio buttons, to the sort
 * state flow of a SortViewModel. The first pass (bit 4) makes the field non-typing, fills its
 * items from a string-array resource and attaches the three FieldListener instances. Each pass
 * whose flags meet mask 7 copies the current TicketSortUiState into the field's selected position
 * and the buttons' checked states. Flow emissions set bit 1 through onFieldChange, while
 * setVariable swaps the view model and forces a full pass through invalidateAll.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.StateFlow;

import app.ticketfilter.SortViewModel;
import app.ticketfilter.TicketSortUiState;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBindingKtx;

public final class SettingsFormBinding extends SettingsBindingBase {

    /**
     * Maps layout IDs, including the platform button1 to button3 IDs, to slots 4 to 10 of the
     * bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362460, 4);
        VIEW_IDS.put(2131362320, 5);
        VIEW_IDS.put(2131361921, 6);
        VIEW_IDS.put(android.R.id.button3, 7);
        VIEW_IDS.put(2131362403, 8);
        VIEW_IDS.put(android.R.id.button2, 9);
        VIEW_IDS.put(android.R.id.button1, 10);
    }

    /**
     * Index 0 handles the dropdown's item selection, and 1 and 2 handle the check changes of the
     * two radio buttons.
     */
    public final FieldListener itemClickListener = new FieldListener(this, 0);
    public final FieldListener firstCheckListener = new FieldListener(this, 1);
    public final FieldListener secondCheckListener = new FieldListener(this, 2);
    // Bit 1: sort state flow, bit 4: initial binding.
    public long dirtyFlags = -1L;

    public SettingsFormBinding(@NonNull View rootView) {
        // Eleven entries: the ConstraintLayout root at 0, the field and the two radio buttons at 1
        // to 3, and the VIEW_IDS views at 4 to 10.
        this(rootView, mapBindings(null, rootView, 11, null, VIEW_IDS));
    }

    private SettingsFormBinding(View rootView, Object[] bindings) {
        super(rootView,
                (DidgahAutoCompleteTextView) bindings[1],
                (RadioButton) bindings[3],
                (RadioButton) bindings[2]);
        Button positiveButton = (Button) bindings[10];
        Button negativeButton = (Button) bindings[9];
        Button neutralButton = (Button) bindings[7];
        ScrollView scrollView = (ScrollView) bindings[6];
        RadioGroup radioGroup = (RadioGroup) bindings[5];
        Space space = (Space) bindings[8];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[4];
        this.autoCompleteField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.setRootTag(rootView);

        synchronized (this) {
            // Bit 4 lies in both the 4 and 7 masks, so the first pass attaches listeners and
            // applies the state.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps emissions that arrive during the update
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean firstChecked = false;
        SortViewModel sortViewModel = this.sortViewModel;
        boolean secondChecked = false;
        int selectedPosition = 0;
        StateFlow stateFlow = null;

        // With no view model, flow or state, position stays 0 and both buttons are unchecked. A
        // state with position 2, ascending true and descending false passes 2 to the field and
        // checks only the first button.
        if ((dirtyFlags & 7L) != 0L) {
            if (sortViewModel != null) {
                stateFlow = sortViewModel.sortStateFlow;
            }
            // Registers the sort flow as local field 0, so its emissions reach onFieldChange; null
            // removes the earlier registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);

            TicketSortUiState uiState = stateFlow != null ? (TicketSortUiState) stateFlow.getValue() : null;
            if (uiState != null) {
                firstChecked = uiState.sortTypeAscending;
                selectedPosition = uiState.selectedSortFieldPosition;
                secondChecked = uiState.sortTypeDescending;
            }
        }

        // Bit 4 is set only by the constructor and invalidateAll, so items and listeners are
        // applied on the first pass and again after each setVariable.
        if ((dirtyFlags & 4L) != 0L) {
            if (getBuildSdkInt() >= 3) {
                // Input type 0 is InputType.TYPE_NULL, so the field takes no typed text;
                // setInputType exists from API level 3.
                this.autoCompleteField.setInputType(0);
            }
            // Items are set in the same pass before the selection listener is attached and before
            // setSelectedPosition runs further down.
            UiHelpersKt.setItemsArray(this.autoCompleteField,
                    this.autoCompleteField.getResources().getStringArray(2130903041));
            UiHelpersKt.setItemSelectionListener(this.autoCompleteField, this.itemClickListener);
            CompoundButton firstButton = this.firstRadioButton;
            FieldListener firstListener = this.firstCheckListener;
            if (firstListener == null) {
                firstButton.setOnCheckedChangeListener(null);
            } else {
                // The lambda ignores the button and its new state and only calls onChange.
                firstButton.setOnCheckedChangeListener((button, checked) -> firstListener.onChange());
            }
            CompoundButton secondButton = this.secondRadioButton;
            FieldListener secondListener = this.secondCheckListener;
            if (secondListener == null) {
                secondButton.setOnCheckedChangeListener(null);
            } else {
                secondButton.setOnCheckedChangeListener((button, checked) -> secondListener.onChange());
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            UiHelpersKt.setSelectedPosition(this.autoCompleteField, selectedPosition);
            CompoundButton firstButton = this.firstRadioButton;
            // setChecked runs only when the bound value differs; a change then notifies the
            // listener attached in the first pass, so a flow update can reach onChange.
            if (firstButton.isChecked() != firstChecked) {
                firstButton.setChecked(firstChecked);
            }
            CompoundButton secondButton = this.secondRadioButton;
            if (secondButton.isChecked() != secondChecked) {
                secondButton.setChecked(secondChecked);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object value, int what) {
        boolean changed = false;
        // Only local field 0, the sort flow, is registered; change code 0 sets bit 1, and
        // returning true lets the base class schedule a rebind.
        if (id != 0) {
            return false;
        }
        StateFlow stateFlow = (StateFlow) value;
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing all bits with 4 covers both blocks of executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Assigns the field directly and calls invalidateAll instead of setting one bit, so items
        // and listeners are reapplied along with the new flow.
        if (BR.sortViewModel == variableId) {
            this.sortViewModel = (SortViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
