/*
 * Binds a single-field authentication form. The submit button's enabled and loading state and the
 * username text come from three StateFlows on the state model, and the field's hint and input type
 * come from the portal request on the model. Setters and flow callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose mask matches.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth2.Step1AuthenticationUiState;
import app.auth2.Step1AuthenticationViewModel;
import app.login.PortalViewModel;
import app.ui2.UiHelpersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.portal.PortalRequest;
import com.jaltetec.didgah.customerportal.R;

public final class InputFormBindingImpl extends InputFormBinding  {

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Passed to TextViewBindingAdapter.setTextWatcher as the attribute-changed listener, which
     * that adapter calls on each text change; it is attached only on a full rebind.
     */
    public final TextInverseListener focusListener = new TextInverseListener(9, this);

    /**
     * Bits: 1 submit flow, 2 ui-state flow, 4 username flow, 8 state set, 16 model set, 32 full
     * rebind. Masks combine them; for example 41 = 32|8|1 refreshes the button's enabled state.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.textInputLayout, 4);
        sparseIntArray.put(R.id.error, 5);
    }

    public InputFormBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, VIEW_ID_MAP));
    }

    private InputFormBindingImpl(View view, Object[] objArr) {
        super(view, (Button) objArr[3], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1]);
        // Every bit is set while the views are tagged, then only 32 is kept; every mask below
        // includes 32, so the first pass binds everything.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.textInput.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the lock so a bit set by a setter or callback during this pass
        // survives for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Step1AuthenticationViewModel step1AuthenticationViewModel = state;
        PortalViewModel portalViewModel = model;
        boolean z2;
        boolean loading;
        String str;
        // 47 = 32|8|4|2|1; a pass caused only by a model change skips all three flow reads and
        // keeps the current registrations.
        if ((47 & j) != 0) {
            if ((j & 41) != 0) {
                StateFlow canSubmitFlow = step1AuthenticationViewModel != null ? step1AuthenticationViewModel.canSubmit : null;
                // Re-registering slot 0 against the current state's flow moves observation when
                // the state model is replaced; a null state or value leaves the button disabled.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, canSubmitFlow);
                Boolean bool = canSubmitFlow != null ? (Boolean) canSubmitFlow.getValue() : null;
                z2 = bool != null ? bool.booleanValue() : false;
            } else {
                z2 = false;
            }
            if ((j & 42) != 0) {
                StateFlow uiStateFlow = step1AuthenticationViewModel != null ? step1AuthenticationViewModel.uiState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateFlow);
                Step1AuthenticationUiState uiState = uiStateFlow != null ? (Step1AuthenticationUiState) uiStateFlow.getValue() : null;
                loading = uiState != null ? uiState.isLoading : false;
            } else {
                loading = false;
            }
            if ((j & 44) != 0) {
                StateFlow mutableStateFlow2 = step1AuthenticationViewModel != null ? step1AuthenticationViewModel.usernameFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mutableStateFlow2);
                str = mutableStateFlow2 != null ? (String) mutableStateFlow2.getValue() : null;
            } else {
                str = null;
            }
        } else {
            str = null;
            z2 = false;
            loading = false;
        }
        // 48 = 32|16: the encrypted code is read only on a model change or a full rebind.
        long requestDirty = j & 48;
        String str4;
        boolean z5;
        if (requestDirty != 0) {
            PortalRequest portalRequest = portalViewModel != null ? portalViewModel.request : null;
            str4 = portalRequest != null ? portalRequest.encryptedCode : null;
            z5 = str4 == null;
            if (requestDirty != 0) {
                // 1024 records a non-null code and gates the isEmpty call below, so a null code is
                // never dereferenced.
                j = z5 ? j | 2048 : j | 1024;
            }
        } else {
            str4 = null;
            z5 = false;
        }
        boolean z3;
        if ((j & 1024) != 0 && str4 != null) {
            z3 = str4.isEmpty();
        } else {
            z3 = false;
        }
        long requestDirtyAfter = j & 48;
        String str3;
        int inputType;
        if (requestDirtyAfter != 0) {
            // Example: a null or empty code makes z3 true; a code such as "ab" makes it false,
            // selecting the second hint and input type 3, InputType's phone class.
            if (z5) {
                z3 = true;
            }
            if (requestDirtyAfter != 0) {
                j |= z3 ? 640L : 320L;
            }
            // an empty or missing mask selects the first hint and plain text input
            str3 = this.inputLayout.getResources().getString(z3 ? 2132017334 : 2132017335);
            inputType = z3 ? 1 : 3;
        } else {
            str3 = null;
            inputType = 0;
        }
        if ((41 & j) != 0) {
            this.button.setEnabled(z2);
        }
        if ((42 & j) != 0) {
            Button button = this.button;
            UiHelpersKt.setLoading(button, button.getResources().getString(2132017533), loading, null);
        }
        if ((j & 48) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.textInput.setInputType(inputType);
            }
            this.inputLayout.setHint(str3);
        }
        if ((44 & j) != 0) {
            // The username is written only on state-side bits, so a model change alone does not
            // overwrite what the user typed.
            TextViewBindingAdapter.setText(this.textInput, str);
        }
        if ((j & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.focusListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots 0 to 2 are the flows registered in executeBindings; only change id 0 sets a bit
        // and returns true, and any other id is ignored.
        if (i == 0) {
            StateFlow enabledFlow = (StateFlow) obj;
            return onChangeEnabledState(i2);
        }
        if (i == 1) {
            StateFlow inputFlow = (StateFlow) obj;
            return onChangeInputState(i2);
        }
        if (i != 2) {
            return false;
        }
        StateFlow usernameFlow = (StateFlow) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setModel(PortalViewModel portalViewModel) {
        this.model = portalViewModel;
        synchronized (this) {
            // Bit 16 alone refreshes the hint and input type on the next pass, but not the button
            // or the text.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void setState(Step1AuthenticationViewModel step1AuthenticationViewModel) {
        this.state = step1AuthenticationViewModel;
        synchronized (this) {
            // Bit 8 sits in the 41, 42 and 44 masks, so a new state refreshes the button, loading
            // and username and re-registers all three flows.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    public final boolean onChangeEnabledState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeInputState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((app.login.PortalViewModel) variable);
            return true;
        }
        if (BR.state == variableId) {
            setState((app.auth2.Step1AuthenticationViewModel) variable);
            return true;
        }
        return false;
    }
}
