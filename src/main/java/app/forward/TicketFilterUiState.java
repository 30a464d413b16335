/*
 * Holds the ticket filter inputs: a title, a ticket number and three selected positions for
 * product, ticket status and status reason. equals, hashCode and toString all cover the same five
 * fields. TicketFilterViewModel keeps this object in a MutableStateFlow. That flow skips a new
 * value equal to the current one, so equals decides whether observers see an update.
 */
package app.forward;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.TextJoins;

public final class TicketFilterUiState {
    /**
     * Positions are plain ints with no range check; the no-argument constructor starts all three
     * at 0.
     */
    public int selectedProductPosition;
    public int selectedTicketStatusPosition;
    public int selectedTicketStatusReasonPosition;
    /**
     * hashCode calls title.hashCode() and ticketNumber.hashCode() directly, so both fields must
     * hold non-null strings.
     */
    public String ticketNumber;
    public String title;

    /**
     * Starts with empty title and ticket number and every position at 0.
     */
    public TicketFilterUiState() {
        this("", 0, 0, 0, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketFilterUiState)) {
            return false;
        }
        TicketFilterUiState other = (TicketFilterUiState) obj;
        // All five fields take part. The strings are compared with Intrinsics.areEqual and the positions by
        // value.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.selectedProductPosition != other.selectedProductPosition) {
            return false;
        }
        if (this.selectedTicketStatusPosition != other.selectedTicketStatusPosition) {
            return false;
        }
        if (this.selectedTicketStatusReasonPosition != other.selectedTicketStatusReasonPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketNumber, other.ticketNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order title, product, status, reason,
        // ticketNumber. For title hash h and positions 1, 2, 3 this gives ((h*31+1)*31+2)*31+3,
        // then times 31 plus the ticketNumber hash. Overflow wraps silently, which does not affect
        // consistency with equals.
        int result = this.title.hashCode();
        result = result * 31 + this.selectedProductPosition;
        result = result * 31 + this.selectedTicketStatusPosition;
        result = result * 31 + this.selectedTicketStatusReasonPosition;
        return this.ticketNumber.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        String title = this.title;
        int selectedProductPosition = this.selectedProductPosition;
        int selectedTicketStatusPosition = this.selectedTicketStatusPosition;
        int selectedTicketStatusReasonPosition = this.selectedTicketStatusReasonPosition;
        String ticketNumber = this.ticketNumber;
        StringBuilder sb = new StringBuilder("TicketFilterUiState(title=");
        sb.append(title);
        sb.append(", selectedProductPosition=");
        sb.append(selectedProductPosition);
        sb.append(", selectedTicketStatusPosition=");
        sb.append(selectedTicketStatusPosition);
        sb.append(", selectedTicketStatusReasonPosition=");
        sb.append(selectedTicketStatusReasonPosition);
        sb.append(", ticketNumber=");
        // The returned text comes from TextJoins.appendTwoStrings, given the builder, ticketNumber
        // and the closing ")".
        return TextJoins.appendTwoStrings(sb, ticketNumber, ")");
    }

    public TicketFilterUiState(
            String title,
            int selectedProductPosition,
            int selectedTicketStatusPosition,
            int selectedTicketStatusReasonPosition,
            String ticketNumber
    ) {
        // Both strings are checked before any field is set, so a null argument throws and no
        // half-filled object is built.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(ticketNumber, "ticketNumber");
        this.title = title;
        this.selectedProductPosition = selectedProductPosition;
        this.selectedTicketStatusPosition = selectedTicketStatusPosition;
        this.selectedTicketStatusReasonPosition = selectedTicketStatusReasonPosition;
        this.ticketNumber = ticketNumber;
    }

}
