/*
 * Holds the sort dialog's choices: a sort field position plus separate descending and ascending
 * flags. All three fields are mutable, and equals, hashCode and toString each cover all three.
 */
package app.ticketfilter;

import app.ui3.TextJoins;

public final class TicketSortUiState {
    public boolean sortTypeDescending;
    public boolean sortTypeAscending;
    /**
     * Mutable, so changing a field of a value already held in a state flow is not seen as a new
     * emission; only setValue with another object is.
     */
    public int selectedSortFieldPosition;

    /**
     * The parameter order is position, then descending, then ascending, which differs from the
     * field order. For example, (2, true, false) means position 2, descending.
     */
    public TicketSortUiState(int i, boolean z, boolean z2) {
        this.sortTypeDescending = z;
        this.sortTypeAscending = z2;
        this.selectedSortFieldPosition = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketSortUiState)) {
            return false;
        }
        TicketSortUiState ticketSortUiState = (TicketSortUiState) obj;
        return this.sortTypeDescending == ticketSortUiState.sortTypeDescending && this.sortTypeAscending == ticketSortUiState.sortTypeAscending && this.selectedSortFieldPosition == ticketSortUiState.selectedSortFieldPosition;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values for true and false. For descending, not
        // ascending, at position 0: (1231*31 + 1237)*31 + 0 = 39398*31 = 1221338.
        return (((this.sortTypeDescending ? 1231 : 1237) * 31) + (this.sortTypeAscending ? 1231 : 1237)) * 31 + this.selectedSortFieldPosition;
    }

    @Override
    public final String toString() {
        boolean descending = this.sortTypeDescending;
        boolean ascending = this.sortTypeAscending;
        int position = this.selectedSortFieldPosition;
        StringBuilder sb = new StringBuilder("TicketSortUiState(sortTypeDescending=");
        sb.append(descending);
        sb.append(", sortTypeAscending=");
        sb.append(ascending);
        sb.append(", selectedSortFieldPosition=");
        return TextJoins.appendTwoStrings(sb, String.valueOf(position), ")");
    }
}
