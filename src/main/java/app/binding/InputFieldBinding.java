/*
 * Binds the first sign-in step's form to two view models. The state view model supplies three
 * StateFlows: whether submit is allowed, the UI state with its loading flag, and the username. The
 * portal view model's request decides the input field's hint and input type. Each flow is
 * registered in its own observation slot, so a new value makes onFieldChange set a dirty bit, and
 * the next executeBindings refreshes only the views that depend on it. Text typed into the field
 * is reported through mCallback, which is attached on a full rebind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth2.Step1AuthenticationUiState;
import app.auth2.Step1AuthenticationViewModel;
import app.login.PortalViewModel;
import app.portal.PortalRequest;
import app.ui2.UiHelpersKt;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputFieldBinding extends InputFormBinding {
    /**
     * Maps two layout view ids to slots 4 and 5 of the array built by mapBindings, for views found
     * by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Given to the text input's watcher as the listener notified when its text changes, so typed
     * text can flow back out of the view.
     */
    public final TextInverseListener mCallback = new TextInverseListener(10, this);
    /**
     * Dirty bits: 1 canSubmit flow changed, 2 UI state flow changed, 4 username flow changed, 8
     * state view model replaced, 16 portal view model replaced, 32 full rebind. Masks in
     * executeBindings combine them; for example 41 = 32 + 8 + 1 refreshes the button's enabled
     * state.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362114, 4);
        sparseIntArray.put(2131362108, 5);
    }

    public InputFieldBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private InputFieldBinding(View view, Object[] objArr) {
        // Slots 1 to 3 hold the input layout, the text field and the button, and slot 0 holds the
        // root ConstraintLayout.
        super(view, (Button) objArr[3], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.textInput.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 32 alone matches every mask in executeBindings, so the first bind fills all views
            // and attaches the text watcher.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Step1AuthenticationViewModel step1AuthenticationViewModel = this.state;
        PortalViewModel portalViewModel = this.model;
        boolean canSubmit;
        boolean isLoading;
        String username;
        // 47 is the union of the three flow masks; if none of those bits is set, all three values
        // take their defaults without the flows being touched.
        if ((dirtyFlags & 47) != 0) {
            if ((dirtyFlags & 41) != 0) {
                StateFlow canSubmitFlow;
                if (step1AuthenticationViewModel != null) {
                    canSubmitFlow = step1AuthenticationViewModel.canSubmit;
                } else {
                    canSubmitFlow = null;
                }
                // Re-registering on each matching pass moves the observation to the new view
                // model's flow when the view model changes, and a null flow ends the old
                // observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, canSubmitFlow);
                Boolean canSubmitValue;
                if (canSubmitFlow != null) {
                    canSubmitValue = (Boolean) canSubmitFlow.getValue();
                } else {
                    canSubmitValue = null;
                }
                // A missing view model, flow or value all leave canSubmit false, so the button is
                // disabled.
                if (canSubmitValue != null) {
                    canSubmit = canSubmitValue;
                } else {
                    canSubmit = false;
                }
            } else {
                canSubmit = false;
            }
            if ((dirtyFlags & 42) != 0) {
                StateFlow uiStateFlow;
                if (step1AuthenticationViewModel != null) {
                    uiStateFlow = step1AuthenticationViewModel.uiState;
                } else {
                    uiStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateFlow);
                Step1AuthenticationUiState uiState;
                if (uiStateFlow != null) {
                    uiState = (Step1AuthenticationUiState) uiStateFlow.getValue();
                } else {
                    uiState = null;
                }
                if (uiState != null) {
                    isLoading = uiState.isLoading;
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 44) != 0) {
                StateFlow usernameFlow;
                if (step1AuthenticationViewModel != null) {
                    usernameFlow = step1AuthenticationViewModel.usernameFlow;
                } else {
                    usernameFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, usernameFlow);
                if (usernameFlow != null) {
                    username = (String) usernameFlow.getValue();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
        } else {
            isLoading = false;
            username = null;
            canSubmit = false;
        }
        // Bit 16 or 32 means the portal view model or the whole binding changed, so the request's
        // encryptedCode is read again.
        long modelDirty = dirtyFlags & 48;
        String numberFormat;
        boolean formatMissing;
        if (modelDirty != 0) {
            PortalRequest request;
            if (portalViewModel != null) {
                request = portalViewModel.request;
            } else {
                request = null;
            }
            if (request != null) {
                numberFormat = request.encryptedCode;
            } else {
                numberFormat = null;
            }
            formatMissing = numberFormat == null;
            // 1024 and 2048 live only in this pass's local flags; 1024 is what allows the isEmpty
            // call below, so that call is skipped when the code is null.
            if (modelDirty != 0) {
                if (formatMissing) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            numberFormat = null;
            formatMissing = false;
        }
        boolean empty;
        if ((dirtyFlags & 1024) != 0 && numberFormat != null) {
            empty = numberFormat.isEmpty();
        } else {
            empty = false;
        }
        long hintDirty = dirtyFlags & 48;
        String hint;
        int inputType;
        // Worked cases: a null request or encryptedCode gives formatMissing true, so empty is
        // forced true; an empty string gives empty true through isEmpty; any non-empty code gives
        // empty false, which picks the second hint string and input type 3.
        if (hintDirty != 0) {
            if (formatMissing) {
                empty = true;
            }
            if (hintDirty != 0) {
                dirtyFlags |= empty ? 640 : 320;
            }
            hint = this.inputLayout.getResources().getString(empty ? 2132017334 : 2132017335);
            // plain text without a number format, phone input otherwise
            inputType = empty ? 1 : 3;
        } else {
            hint = null;
            inputType = 0;
        }
        // Each view update checks its own mask, so a canSubmit change (bit 1) reaches only the
        // enabled state and a username change (bit 4) only the field's text.
        if ((41 & dirtyFlags) != 0) {
            this.button.setEnabled(canSubmit);
        }
        if ((42 & dirtyFlags) != 0) {
            Button button = this.button;
            UiHelpersKt.setLoading(button, button.getResources().getString(2132017533), isLoading, null);
        }
        if ((48 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.textInput.setInputType(inputType);
            }
            this.inputLayout.setHint(hint);
        }
        if ((44 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textInput, username);
        }
        // Attached only on a full rebind because mCallback stays the same object for the life of
        // the binding.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 canSubmit, 1 UI state,
        // 2 username. Only fieldId 0 sets a bit, and the return value says whether a rebind is
        // needed.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            return onChangeStateUiState(fieldId);
        }
        return onChangeStateCanSubmit(fieldId);
    }

    @Override
    public final void setModel(PortalViewModel portalViewModel) {
        // Both setters OR in their own bit instead of doing a full invalidation, so only the views
        // that read that view model are rebound: 16 reaches mask 48, and 8 reaches masks 41, 42
        // and 44.
        this.model = portalViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void setState(Step1AuthenticationViewModel step1AuthenticationViewModel) {
        this.state = step1AuthenticationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    public final boolean onChangeStateCanSubmit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeStateUiState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
