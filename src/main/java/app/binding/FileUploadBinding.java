package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.product.TicketSubmitUiState;
import app.product.TicketSubmitViewModel;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.jaltetec.didgah.didgahfile.FileListView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the ticket-submit form to its view model. Dirty bits: 1 means uiState changed, 2 means
 * items changed, 8 means the one-time initial bind. Bit 4 is in both masks 0xd and 0xe, so it
 * refreshes both groups.
 */
public final class FileUploadBinding extends FormBindingBase {

    /**
     * Views that are looked up by id rather than by tag. Each value is the view's slot in the
     * 14-entry bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Each callback is passed a distinct index (0, 1, 2). They are attached only during the
     * initial bind, under bit 8.
     */
    public final TextFieldSyncListener inputCallback = new TextFieldSyncListener(this, 0);

    public final TextFieldSyncListener secondInputCallback = new TextFieldSyncListener(this, 1);

    public final TextFieldSyncListener secondButtonCallback = new TextFieldSyncListener(this, 2);

    /**
     * Starts with every bit set, but the constructor replaces this with 8 before the first rebind.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362527, 8);
        VIEW_IDS.put(2131362124, 9);
        VIEW_IDS.put(2131362116, 10);
        VIEW_IDS.put(2131362111, 11);
        VIEW_IDS.put(2131362103, 12);
        VIEW_IDS.put(2131362047, 13);
    }

    public FileUploadBinding(View view) {
        // The size 14 must cover the highest slot used, which is 13 in VIEW_IDS.
        this(view, mapBindings(null, view, 14, null, VIEW_IDS));
    }

    private FileUploadBinding(View view, Object[] bindings) {
        super(view, (DidgahAutoCompleteTextView) bindings[5], (Button) bindings[1], (TextInputEditText) bindings[3], (TextInputEditText) bindings[7], (FileListView) bindings[13], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2], (com.google.android.material.appbar.MaterialToolbar) bindings[8]);
        // Clears the tags used to locate these views once they are bound.
        this.autoCompleteField.setTag(null);
        this.confirmButton.setTag(null);
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(view);
        // Only bit 8 is pending after construction, so the first pass also takes the 0xd and 0xe
        // branches and installs the listeners.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the bind sets a bit again and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String email = null;
        int selectedProductPosition = 0;
        String name = null;
        boolean loading = false;
        List<String> productIds = null;
        String productError = null;
        String descriptionError = null;
        String emailError = null;
        TicketSubmitViewModel viewModel = this.viewModel;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableStateFlow uiStateFlow = null;
                if (viewModel != null) {
                    uiStateFlow = viewModel.uiState;
                }
                // Observer id 0 must match case 0 in onFieldChange, which sets bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
                TicketSubmitUiState ticketSubmitUiState = null;
                if (uiStateFlow != null) {
                    ticketSubmitUiState = (TicketSubmitUiState) uiStateFlow.getValue();
                }
                boolean productEmpty;
                boolean descriptionEmpty;
                boolean emailEmpty;
                // A null state leaves the defaults: no errors, not loading, position 0, and null
                // name and email.
                if (ticketSubmitUiState != null) {
                    descriptionEmpty = ticketSubmitUiState.descriptionEmpty;
                    emailEmpty = ticketSubmitUiState.titleEmpty;
                    name = ticketSubmitUiState.title;
                    productEmpty = ticketSubmitUiState.productEmpty;
                    loading = ticketSubmitUiState.loading;
                    email = ticketSubmitUiState.description;
                    selectedProductPosition = ticketSubmitUiState.selectedProductPosition;
                } else {
                    descriptionEmpty = false;
                    productEmpty = false;
                    emailEmpty = false;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= descriptionEmpty ? 512L : 256L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= emailEmpty ? 128L : 64L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= productEmpty ? 32L : 16L;
                }
                // Each error text is loaded only when its field is empty. Otherwise it stays null,
                // so setError below clears the error.
                if (descriptionEmpty) {
                    descriptionError = this.firstLayout.getResources().getString(2132017350);
                }
                if (emailEmpty) {
                    emailError = this.thirdLayout.getResources().getString(2132017352);
                }
                if (productEmpty) {
                    productError = this.secondLayout.getResources().getString(2132017351);
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableStateFlow itemsFlow = null;
                if (viewModel != null) {
                    itemsFlow = viewModel.items;
                }
                // Observer id 1 must match case 1 in onFieldChange, which sets bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemsFlow);
                if (itemsFlow != null) {
                    productIds = (List<String>) itemsFlow.getValue();
                }
            }
        }
        if ((8L & dirtyFlags) != 0L) {
            // Input type 0 (TYPE_NULL) blocks typing, so the field can only be changed through
            // item selection.
            if (getBuildSdkInt() >= 3) {
                this.autoCompleteField.setInputType(0);
            }
            UiHelpersKt.setItemSelectionListener(this.autoCompleteField, this.inputCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.secondInputCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.secondButtonCallback);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Runs before setSelectedPosition, so a pass that updates both applies the position to
            // the new list.
            UiHelpersKt.setItemsList(this.autoCompleteField, productIds);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            UiHelpersKt.setSelectedPosition(this.autoCompleteField, selectedProductPosition);
            Button button = this.confirmButton;
            UiHelpersKt.setLoading(button, (button.getResources()).getString(2132017588), loading, null);
            TextViewBindingAdapter.setText(this.nameField, name);
            TextViewBindingAdapter.setText(this.emailField, email);
            this.firstLayout.setError(descriptionError);
            this.secondLayout.setError(productError);
            this.thirdLayout.setError(emailError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still pending, including bits set after the last snapshot.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                 {
                    return onChangeStateField(fieldId);
                }
            case 1:
                 {
                    ObservableFlow observed = ((ObservableFlow) object);
                    boolean changed = false;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                            changed = true;
                        }
                    }
                    return changed;
                }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the state dirty; any other id returns false and triggers no rebind.
     */
    public final boolean onChangeStateField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (TicketSubmitViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
