/*
 * Binds a PasswordAuthViewModel to a password form through three StateFlows: uiState drives the
 * loading state of negativeButton, isSubmitEnabled drives its enabled state, and inputText fills
 * inputField. executeBindings registers each flow under its own slot, 0 to 2. When a flow emits,
 * onFieldChange maps the slot to dirty bit 1, 2 or 4 and returns true. setVariable stores the
 * model and calls invalidateAll, which sets bit 16, so every flow is re-registered and the text
 * listener is attached. executeBindings copies and clears the flags under the lock and touches
 * only the views whose bits are set.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.passwordauth.PasswordAuthUiState;
import app.passwordauth.PasswordAuthViewModel;
import app.ui2.UiHelpersKt;

public final class FormInputBinding extends FormBinding {
    /**
     * Created with id 7 and this binding, and passed as the text-changed inverse listener of
     * inputField when bit 16 is set.
     */
    public    final TextInverseListener                       callback;
    public    long                             dirtyFlags;
    public    static final SparseIntArray      sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids map to indices 3, 4 and 5, after the tagged views at 0 to 2, so
        // mapBindings is sized 6.
        sViewsWithIds.put(2131362507, 3);
        sViewsWithIds.put(2131362458, 4);
        sViewsWithIds.put(2131361923, 5);
    }

    public FormInputBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private FormInputBinding(View view, Object[] mapBindings) {
        // Index 5 is passed as positiveButton, 2 as negativeButton, 1 as inputField and 3 as
        // messageText; index 4 is not kept.
        super(view, (Button) mapBindings[5], (Button) mapBindings[2], (TextInputEditText) mapBindings[1], (TextView) mapBindings[3]);
        this.callback   = new TextInverseListener(7, this);
        this.dirtyFlags = -1;

        this.negativeButton.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 16 forces the first pass to register all three flows and attach the listener.
            this.dirtyFlags = 16;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        boolean    enabled;
        long       dirtyFlags;
        String     initialInput;
        boolean    isLoading;

        // Flags are snapshotted and zeroed under the lock, so an emission during this pass sets
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordAuthViewModel lv      = this.viewModel;

        enabled = false;
        initialInput = null;
        isLoading = false;
        // Mask 31 is bits 1, 2, 4, 8 and 16. Each inner mask pairs one flow's bit with 8 and 16;
        // for example, 25 is 16 + 8 + 1 for uiState.
        if ( ( dirtyFlags & 31 ) != 0 ) {
            if ( ( dirtyFlags & 25 ) != 0 ) {
                 StateFlow uiStateFlow;

                 if (lv != null) {


                    uiStateFlow    = lv.uiState;
                } else {
                    uiStateFlow = null;
                }
                // Registers slot 0 with the current flow, or with null when there is no model;
                // registering again replaces whatever flow was in that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
                // The flow's current value is read at once, so a null model or a null state leaves
                // isLoading false.
                PasswordAuthUiState value      = uiStateFlow != null ? (PasswordAuthUiState) uiStateFlow.getValue() :  null;

                if (value != null) {


                    isLoading    = value.isLoading;
                }
            }
            if ( ( dirtyFlags & 26 ) != 0 ) {
                 StateFlow isSubmitEnabledFlow;

                 if (lv != null) {


                    isSubmitEnabledFlow    = lv.isSubmitEnabled;
                } else {
                    isSubmitEnabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isSubmitEnabledFlow);
                // A null Boolean, from a missing model or value, leaves enabled false.
                Boolean value      = isSubmitEnabledFlow != null ? (Boolean) isSubmitEnabledFlow.getValue() :  null;

                if (value != null) {


                    enabled    = value.booleanValue();
                }
            }
            if ( ( dirtyFlags & 28 ) != 0 ) {
                 StateFlow inputTextFlow;

                 if (lv != null) {


                    inputTextFlow    = lv.inputText;
                } else {
                    inputTextFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, inputTextFlow);
                // A null flow gives null text, which clears the field below.
                initialInput    = inputTextFlow != null ? (String) inputTextFlow.getValue() :  null;
            }
        }
        if ( ( dirtyFlags & 26 ) != 0 ) {
            // Enabled only when isSubmitEnabled holds true. An emission of that flow sets bit 2,
            // which alone reaches this step.
            this.negativeButton.setEnabled(enabled);
        }
        if ( ( dirtyFlags & 25 ) != 0 ) {
            Button  view  = this.negativeButton;
            // setLoading gets the button, a string resource, the loading flag and null. It runs on
            // a uiState emission (bit 1) or a full rebind.
            UiHelpersKt.setLoading( view ,  view.getResources().getString( 2132017367 ), isLoading, null );
        }
        if ( ( dirtyFlags & 28 ) != 0 ) {
            // Writes the flow's text into the field; this runs on bit 4 or a full rebind.
            TextViewBindingAdapter.setText( this.inputField ,  initialInput);
        }
        if ( ( dirtyFlags & 16 ) != 0 ) {
            // Attached only on a full rebind (bit 16), so flow emissions never add the listener
            // again.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.callback);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is uiState, 1 is isSubmitEnabled and 2 is inputText, matching the
        // updateStateFlowRegistration calls. Any other slot, or a non-zero field id, returns false
        // and marks nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return onChangeModelIsSubmitEnabledInitialInput(i2);
        }
        return onChangeModelUiStateInitialInput(i2);
    }

    /**
     * Marks bit 2 for an isSubmitEnabled emission; a non-zero field id is ignored.
     */
    public final boolean onChangeModelIsSubmitEnabledInitialInput( int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 1 for a uiState emission; a non-zero field id is ignored.
     */
    public final boolean onChangeModelUiStateInitialInput( int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 16 instead of ORing, and bit 16 is included in every mask in
            // executeBindings, so the next pass redoes everything.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (app.passwordauth.PasswordAuthViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
