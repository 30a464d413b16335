/*
 * Describes a request for one page of a ticket's replies, starting at page 1 with 20 items per
 * page, and turns itself into the API model through createModel.
 */
package app.reply;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.reply.TicketReplyItemsRequestApiModel;

import kotlin.jvm.internal.Intrinsics;

public final class TicketReplyItemsRequest extends ApiRequest {
    public final String ticketId;
    public final int itemsPerPage;
    /**
     * This is the only mutable field, and changing it changes equals and hashCode, so a request
     * kept in a hash-based collection will not be found after its page changes.
     */
    public int currentPageNumber;

    @Override
    public final TicketReplyItemsRequestApiModel createModel() {
        // The model receives the page number current at call time.
        return new TicketReplyItemsRequestApiModel(ticketId, itemsPerPage, currentPageNumber);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TicketReplyItemsRequest)) return false;

        TicketReplyItemsRequest request = (TicketReplyItemsRequest) obj;
        if (!Intrinsics.areEqual(ticketId, request.ticketId)) return false;
        if (itemsPerPage != request.itemsPerPage) return false;
        return currentPageNumber == request.currentPageNumber;
    }

    @Override
    public final int hashCode() {
        // With ticket hash h, 20 per page and page 1, the result is 31 * (31 * h + 20) + 1, with
        // int overflow wrapping.
        int result = ticketId.hashCode();
        result = 31 * result + itemsPerPage;
        result = 31 * result + currentPageNumber;
        return result;
    }

    @Override
    public final String toString() {
        return "TicketReplyItemsRequest(" +
                "ticketId=" + ticketId +
                ", itemsPerPage=" + itemsPerPage +
                ", currentPageNumber=" + currentPageNumber +
                ')';
    }

    public TicketReplyItemsRequest(String ticketId) {
        super(0);
        this.ticketId = ticketId;
        itemsPerPage = 20;
        currentPageNumber = 1;
    }
}
