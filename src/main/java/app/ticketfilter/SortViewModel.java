/*
 * Keeps the sort dialog's state. A state flow starts at the default sort field with descending
 * order, and sortApplied records whether the dialog has already seeded that state from the current
 * request.
 */
package app.ticketfilter;

import androidx.lifecycle.ViewModel;

import app.ticket2.TicketItemsRequest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SortViewModel extends ViewModel {
    public boolean sortApplied;
    public final MutableStateFlow sortState = StateFlowKt.MutableStateFlow(new TicketSortUiState(TicketItemsRequest.DEFAULT_SORT_FIELD.ordinal(), true, false));
    /**
     * Points to the same flow object as sortState, not a copy.
     */
    public final MutableStateFlow sortStateFlow = this.sortState;
}
