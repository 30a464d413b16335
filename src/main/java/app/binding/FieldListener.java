package app.binding;

import androidx.databinding.InverseBindingListener;

import kotlinx.coroutines.flow.StateFlow;

import app.ticketfilter.SortViewModel;
import app.ticketfilter.TicketSortUiState;
import app.ui2.UiHelpersKt;

/**
 * Writes one sort-dialog widget back into the sort state: 0 the sort-field dropdown, 1 the
 * ascending radio, 2 the descending radio. Without a view model or state the change is dropped.
 */
public final class FieldListener implements InverseBindingListener {
    public final SettingsFormBinding owner;
    public final int index;

    public FieldListener(SettingsFormBinding owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onChange() {
        SortViewModel sortViewModel = owner.sortViewModel;
        StateFlow stateFlow = sortViewModel != null ? sortViewModel.sortStateFlow : null;
        TicketSortUiState uiState = stateFlow != null ? (TicketSortUiState) stateFlow.getValue() : null;
        if (uiState == null) {
            return;
        }
        switch (index) {
            case 0:
                uiState.selectedSortFieldPosition = UiHelpersKt.getSelectedPosition(owner.autoCompleteField);
                break;
            case 1:
                uiState.sortTypeAscending = owner.firstRadioButton.isChecked();
                break;
            default:
                uiState.sortTypeDescending = owner.secondRadioButton.isChecked();
                break;
        }
    }
}
