package app.ticketfilter;

import androidx.lifecycle.a1_2;

import app.ticket2.TicketItemsRequest;

import app.flow2.h1_2;
import app.flow2.u0_2;

public final class SortViewModel extends a1_2 {
    /**
     * Stays false until the dialog has seeded the state from the request.
     */
    public boolean sortApplied;
    /**
     * Starts on the default sort field in descending order.
     */
    public final h1_2 sortState = u0_2.c(new TicketSortUiState(TicketItemsRequest.DEFAULT_SORT_FIELD.ordinal(), true, false));
    public final h1_2 sortStateFlow = this.sortState;
}
