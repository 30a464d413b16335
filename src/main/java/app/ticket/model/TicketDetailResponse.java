/*
 * Pairs a loaded ticket detail with an optional MarkAsReadResult, and gives the pair value
 * equality, hashing and a readable string.
 */
package app.ticket.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ticket3.TicketDetail;
import notifications.MarkAsReadResult;

import java.util.Objects;

public final class TicketDetailResponse {

    @NonNull
    public final TicketDetail ticket;
    /**
     * Null when no mark-as-read result comes with the ticket; equals, hashCode and toString each
     * handle that case.
     */
    @Nullable
    public final MarkAsReadResult markAsReadResponse;

    public TicketDetailResponse(@NonNull final TicketDetail ticket,
                                @Nullable final MarkAsReadResult markAsReadResponse) {
        this.ticket = ticket;
        this.markAsReadResponse = markAsReadResponse;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketDetailResponse)) {
            return false;
        }
        final TicketDetailResponse other = (TicketDetailResponse) o;
        return Objects.equals(ticket, other.ticket)
                && Objects.equals(markAsReadResponse, other.markAsReadResponse);
    }

    @Override
    public final int hashCode() {
        // The hash is ticket.hashCode() times 31, plus the read result's hash, or plus 0 when that
        // result is null.
        final int ticketHash = ticket.hashCode() * 31;
        return ticketHash + (markAsReadResponse == null ? 0 : markAsReadResponse.hashCode());
    }

    @Override
    public final String toString() {
        return "TicketDetailResponse(ticket=" + ticket + ", markAsReadResponse=" + markAsReadResponse + ")";
    }
}
