/*
 * Binds a filter form to a TicketFilterViewModel. Three dropdowns show a list from the view model
 * and two resource arrays, two text fields show the ticket number and title, and two buttons plus
 * a label follow an error flag. The binding watches two flows of the view model, a list flow and
 * the filter state flow, and records each change as a dirty bit. executeBindings reads the bits
 * once and updates only the views tied to them. Dropdown listeners and text watchers are attached
 * only during a full rebind. A click on the first button replaces the view model's state with a
 * fresh one.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.click.ClickCallback;
import app.click.ClickHandler;
import app.forward.TicketFilterUiState;
import app.forward.TicketFilterViewModel;
import app.ui2.UiHelpersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchFormBinding extends FormBinding2 implements ClickCallback {
    /**
     * Maps layout and framework view IDs to slots 9–23 of the 24-slot views array; slots below 9
     * are views found by binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Five listeners with indexes 0–4. The first three are attached as item selection listeners of
     * the three dropdowns, the last two as text watchers of the two text fields.
     */
    public final FieldChangeListener firstWatcher;
    public final FieldChangeListener secondWatcher;
    public final FieldChangeListener thirdWatcher;
    public final FieldChangeListener fourthWatcher;
    public final FieldChangeListener fifthWatcher;
    /**
     * Created with id 1 and set only on mButtonFirst; its clicks arrive in onClick.
     */
    public final ClickHandler clickHandler;

    /**
     * Bits: 0x1 filterActions emitted, 0x2 uiStateFlow emitted, 0x4 hasError set, 0x8 view model
     * set, 0x10 full rebind. It is only read or written while holding this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362124, 9);
        viewIdMap.put(2131362464, 10);
        viewIdMap.put(2131362116, 11);
        viewIdMap.put(2131362459, 12);
        viewIdMap.put(2131362120, 13);
        viewIdMap.put(2131362461, 14);
        viewIdMap.put(2131362121, 15);
        viewIdMap.put(2131362462, 16);
        viewIdMap.put(2131362123, 17);
        viewIdMap.put(2131362463, 18);
        viewIdMap.put(2131361921, 19);
        viewIdMap.put(android.R.id.button3, 20);
        viewIdMap.put(2131362403, 21);
        viewIdMap.put(android.R.id.button2, 22);
        viewIdMap.put(android.R.id.button1, 23);
    }

    public SearchFormBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 24, null, viewIdMap));
    }

    private SearchFormBinding(View root, Object[] views) {
        super(root,
                (DidgahAutoCompleteTextView) views[5],
                (DidgahAutoCompleteTextView) views[6],
                (DidgahAutoCompleteTextView) views[7],
                (ImageButton) views[3],
                (ImageButton) views[2],
                (ScrollView) views[19],
                (TextInputEditText) views[8],
                (TextInputEditText) views[4],
                (ScrollView) views[0],
                (TextView) views[1]
        );
        this.firstWatcher = new FieldChangeListener(this, 0);
        this.secondWatcher = new FieldChangeListener(this, 1);
        this.thirdWatcher = new FieldChangeListener(this, 2);
        this.fourthWatcher = new FieldChangeListener(this, 3);
        this.fifthWatcher = new FieldChangeListener(this, 4);
        // Marks everything dirty until the constructor narrows this to 0x10 below.
        this.dirtyFlags = -1L;

        // Clears the binding tags of the tag-located views; the ScrollView at slot 19 came from
        // viewIdMap and is left alone.
        this.mFirstDropdown.setTag(null);
        this.mSecondDropdown.setTag(null);
        this.mThirdDropdown.setTag(null);
        this.mButtonFirst.setTag(null);
        this.mButtonSecond.setTag(null);
        this.mTextFirst.setTag(null);
        this.mTextSecond.setTag(null);
        this.mScrollSecond.setTag(null);
        this.mLabel.setTag(null);

        setRootTag(root);
        clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (20, 25, 26, 27), so the first pass
            // attaches listeners, fills item arrays and sets all values.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean hasError = this.mHasError;
        TicketFilterViewModel viewModel = this.mViewModel;

        boolean enabled = false;
        // Masks: 20 is 0x10|0x4 for the error flag, 25 is 0x10|0x8|0x1 for the list, 26 is
        // 0x10|0x8|0x2 for the state, and 27 covers both flows. A null hasError leaves enabled
        // false.
        if ((20L & flags) != 0L)
            if (hasError != null) enabled = hasError;

        int productPos = 0;
        int reasonPos = 0;
        String number = null;
        String description = null;
        int statusPos = 0;
        List productList = null;
        MutableStateFlow uiStateFlow = null;
        StateFlow actionsHolder = null;

        if ((27L & flags) != 0L) {
            if ((25L & flags) != 0) {
                // Register the filter actions flow and read the product list from it.
                actionsHolder = null;
                if (viewModel != null)
                    actionsHolder = viewModel.filterActions;
                // Slot 0 follows the filterActions flow. With no view model, null drops the old
                // registration and productList stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, actionsHolder);
                if (actionsHolder != null)
                    productList = (List) actionsHolder.getValue();
            }
            if ((26L & flags) != 0) {
                // Register the UI state flow and read the current filter values.
                uiStateFlow = null;
                if (viewModel != null)
                    uiStateFlow = viewModel.uiStateFlow;
                // Slot 1 follows uiStateFlow. With no view model or no state, all three positions
                // stay 0 and both texts stay null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateFlow);
                TicketFilterUiState uiState = null;
                if (uiStateFlow != null)
                    uiState = (TicketFilterUiState) uiStateFlow.getValue();
                if (uiState != null) {
                    statusPos = uiState.selectedTicketStatusPosition;
                    description = uiState.title;
                    number = uiState.ticketNumber;
                    productPos = uiState.selectedProductPosition;
                    reasonPos = uiState.selectedTicketStatusReasonPosition;
                }
            }
        }

        // Runs only on a full rebind (0x10), so listeners and fixed item arrays are attached again
        // after each invalidateAll.
        if ((16L & flags) != 0L) {
            int apiLevel = getBuildSdkInt();
            // Input type 0 is InputType.TYPE_NULL, so the dropdowns take no keyboard text and a
            // value can only be picked from their lists.
            if (apiLevel >= 3) {
                this.mFirstDropdown.setInputType(0);
                this.mSecondDropdown.setInputType(0);
                this.mThirdDropdown.setInputType(0);
            }
            UiHelpersKt.setItemSelectionListener(this.mFirstDropdown, firstWatcher);
            DidgahAutoCompleteTextView dropdown = this.mSecondDropdown;
            // The second and third dropdowns get their items from string-array resources; only the
            // first gets its items from the view model.
            String[] items = dropdown.getResources().getStringArray(2130903043);
            UiHelpersKt.setItemsArray(dropdown, items);
            UiHelpersKt.setItemSelectionListener(this.mSecondDropdown, secondWatcher);
            DidgahAutoCompleteTextView dropdown2 = this.mThirdDropdown;
            String[] items1 = dropdown2.getResources().getStringArray(2130903042);
            UiHelpersKt.setItemsArray(dropdown2, items1);
            UiHelpersKt.setItemSelectionListener(this.mThirdDropdown, thirdWatcher);
            this.mButtonFirst.setOnClickListener(this.clickHandler);
            TextViewBindingAdapter.setTextWatcher(this.mTextFirst, null, null, null, fourthWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mTextSecond, null, null, null, fifthWatcher);
        }
        // Example: a filterActions emission sets 0x1. 25 & 0x1 is nonzero while 26 & 0x1 and 20 &
        // 0x1 are zero, so only the first dropdown's items change and its selection and the texts
        // stay as they are.
        if ((25L & flags) != 0L)
            UiHelpersKt.setItemsList(this.mFirstDropdown, productList);
        // A state emission (0x2) pushes the three selected positions and both texts together.
        if ((flags & 26L) != 0L) {
            UiHelpersKt.setSelectedPosition(this.mFirstDropdown, productPos);
            UiHelpersKt.setSelectedPosition(this.mSecondDropdown, statusPos);
            UiHelpersKt.setSelectedPosition(this.mThirdDropdown, reasonPos);
            TextViewBindingAdapter.setText(this.mTextFirst, number);
            TextViewBindingAdapter.setText(this.mTextSecond, description);
        }
        if ((flags & 20L) != 0L) {
            // Example: setHasError(true) sets 0x4. Only mask 20 matches, so the two buttons and
            // the label become visible and neither flow is registered again.
            UiHelpersKt.setVisible(this.mButtonFirst, enabled);
            UiHelpersKt.setVisible(this.mButtonSecond, enabled);
            UiHelpersKt.setVisible(this.mLabel, enabled);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the filterActions flow and sets 0x1; slot 1 is uiStateFlow and sets 0x2.
        // Returning true for fieldId 0 lets a rebind be scheduled.
        switch (localFieldId) {
            case 0:
                return observe_ObservableFlow(fieldId);
            case 1:
                if (fieldId == 0L) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /** In a dialog the dialog's own buttons apply the filter, so the form's apply button is hidden. */
    @Override
    public void setIsDialog(boolean isDialog) {
        // When applyButton is null, nothing changes.
        if (this.applyButton != null) {
            this.applyButton.setVisibility(isDialog ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setHasError(@Nullable Boolean hasError) {
        // Stores the flag, marks 0x4, notifies property observers and asks for a rebind. The views
        // change on the next executeBindings, not here.
        this.mHasError = hasError;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TicketFilterViewModel viewModel) {
        // 0x8 matches masks 25 and 26 but not 20. The next pass therefore registers both flows
        // against the new model and refreshes the list, positions and texts, while error
        // visibility stays as it is.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public final boolean observe_ObservableFlow(int fieldId) {
        // Handles slot 0, the filterActions flow: only fieldId 0 sets 0x1 and reports the change.
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked, since mButtonFirst is the only view given clickHandler. With a
        // view model, its uiState gets a fresh TicketFilterUiState; without one, the click does
        // nothing.
        TicketFilterViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            TicketFilterUiState empty = new TicketFilterUiState();
            MutableStateFlow mut = viewModel.uiState;
            mut.setValue(empty);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x10, so the next pass redoes setup and every value.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes both variables through their setters, so dirty bits and notifications match
        // direct calls. Any other id returns false.
        if (BR.hasError == variableId) {
            setHasError((Boolean) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((TicketFilterViewModel) variable);
            return true;
        }
        return false;
    }
}
