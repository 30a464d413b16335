/*
 * Request value that carries one non-null ticket id and builds a fresh TicketRequestApiModel from
 * it on each createModel call; two requests are equal exactly when their ticket ids are equal.
 */
package app.ticket3;

import app.api.ApiRequest;
import app.ui3.TextJoins;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.detail.TicketRequestApiModel;

public final class TicketRequest extends ApiRequest {
    public final String ticketId;

    public TicketRequest(String _ticketId) {
        super(0);
        // This check is what lets hashCode call ticketId.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(_ticketId, "ticketId");
        ticketId = _ticketId;
    }

    @Override
    public final TicketRequestApiModel createModel() {
        return new TicketRequestApiModel(ticketId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketRequest)) return false;
        TicketRequest myRequest = (TicketRequest) other;
        if (!Intrinsics.areEqual(ticketId, myRequest.ticketId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return ticketId.hashCode();
    }

    @Override
    public final String toString() {
        // Hands the builder, the id and the closing parenthesis to TextJoins.appendTwoStrings.
        return TextJoins.appendTwoStrings(new StringBuilder("TicketRequest(ticketId="), ticketId, ")");
    }
}
