/*
 * Describes one page of a ticket search: text, product, status, reason and ticket-number filters
 * plus sort field, sort order and page number, and turns it into a TicketItemsRequestApiModel
 * through createModel. The mask constructor and the static copy both end in the full
 * eight-argument constructor, which rejects a null status, reason, sort field or sort order; the
 * three string filters may be null. Sort field, sort order and page number are the only mutable
 * fields, and equals, hashCode and toString read all eight.
 */
package app.ticket2;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemsRequestApiModel;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class TicketItemsRequest extends ApiRequest implements Serializable {

    /**
     * The mask constructor applies these to every request it builds, so such requests start sorted
     * by last modification date in descending order at page 0.
     */
    public static final TicketSortField DEFAULT_SORT_FIELD = TicketSortField.LAST_MODIFICATION_DATE;
    public static final SortOrder DEFAULT_SORT_TYPE = SortOrder.DESCENDING;

    public final String searchTitle;
    public final String productId;
    public final TicketStatus2 searchStatus;
    public final TicketStatusReason searchStatusReason;
    public final String searchTicketNumber;
    /**
     * These three are not final, unlike the filters, so sort and page can change on an existing
     * request; because equals and hashCode read them, changing one also changes the request's
     * hash.
     */
    public TicketSortField sortField;
    public SortOrder sortType;
    public int currentPageNumber;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TicketItemsRequest(String searchTitle,
                              String productId,
                              TicketStatus2 searchStatus,
                              TicketStatusReason searchStatusReason,
                              String searchTicketNumber,
                              int defaultsMask) {

        // Bits 1, 2, 4, 8 and 16 select title, product, status, reason and ticket number, and a
        // set bit gives null, TicketStatus2.ALL or TicketStatusReason.All. Sort and page have no
        // bits and always take the defaults. For mask 30 (2+4+8+16) only searchTitle is kept, so a
        // request for "x" searches title "x" with status ALL and reason All. With bit 4 or 8
        // clear, a null status or reason reaches the full constructor and throws.
        this(
                (defaultsMask & 1) != 0 ? null : searchTitle,
                (defaultsMask & 2) != 0 ? null : productId,
                (defaultsMask & 4) != 0 ? TicketStatus2.ALL : searchStatus,
                (defaultsMask & 8) != 0 ? TicketStatusReason.All : searchStatusReason,
                (defaultsMask & 16) != 0 ? null : searchTicketNumber,
                DEFAULT_SORT_FIELD,
                DEFAULT_SORT_TYPE,
                0
        );

    }

    // Each set bit of keepMask keeps the matching value of the given request instead of the argument.
    public static TicketItemsRequest copy(TicketItemsRequest request,
                                          String searchTitle,
                                          String productId,
                                          TicketStatus2 searchStatus,
                                          TicketStatusReason searchStatusReason,
                                          String searchTicketNumber,
                                          TicketSortField sortField,
                                          SortOrder sortType,
                                          int keepMask) {
        // Bits 1 through 64 pick, in order, title, product, status, reason, ticket number, sort
        // field and sort order from request instead of the argument. A keepMask of 127 reproduces
        // request exactly, and 31 keeps every filter while applying only the new sortField and
        // sortType. request must not be null, since its page number is always read.
        String title = (keepMask & 1) != 0 ? request.searchTitle : searchTitle;
        String product = (keepMask & 2) != 0 ? request.productId : productId;
        searchStatus = (keepMask & 4) != 0 ? request.searchStatus : searchStatus;
        searchStatusReason = (keepMask & 8) != 0 ? request.searchStatusReason : searchStatusReason;
        searchTicketNumber = (keepMask & 16) != 0 ? request.searchTicketNumber : searchTicketNumber;
        sortField = (keepMask & 32) != 0 ? request.sortField : sortField;
        sortType = (keepMask & 64) != 0 ? request.sortType : sortType;
        // The page number has no mask bit and is always carried over, so a copy that changes the
        // sort keeps the old page.
        int pageNumber = request.currentPageNumber;
        // Checked after the mask is applied, so a null argument passes when its bit keeps the
        // request's non-null value.
        Intrinsics.checkNotNullParameter(searchStatus, "searchStatus");
        Intrinsics.checkNotNullParameter(searchStatusReason, "searchStatusReason");
        Intrinsics.checkNotNullParameter(sortField, "sortField");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        return new TicketItemsRequest(title, product, searchStatus, searchStatusReason, searchTicketNumber, sortField, sortType, pageNumber);
    }

    @Override
    public final TicketItemsRequestApiModel createModel() {

        // Converts the enums to model values: ALL status and All reason become null, other
        // statuses become digit strings such as "1" for ACTIVE, reasons become codes such as "7"
        // for IN_PROGRESS, and the sort field and order become integers, for example
        // LAST_MODIFICATION_DATE gives 2 and DESCENDING gives 0.
        String status = this.searchStatus.getStringValue();
        String statusReason = this.searchStatusReason.getValue();
        Integer sortFieldValue = this.sortField.getValue();
        Integer sortTypeValue = this.sortType.getValue();
        int pageNumber = this.currentPageNumber;
        String productId = this.productId;
        String ticketNumber = this.searchTicketNumber;
        String title = this.searchTitle;

        return new TicketItemsRequestApiModel(title, productId, status, statusReason, ticketNumber, sortFieldValue, sortTypeValue, pageNumber);
    }

    public final boolean hasSearchFilter() {

        String title = this.searchTitle;
        // A filter is active when the title has non-whitespace text, productId is non-null (an
        // empty string counts), status is not ALL or reason is not All; only when none of these
        // hold does the ticket number decide. For example, title "  " with everything else at its
        // default gives false, while ticket number "42" alone gives true. Sort and page never
        // count.
        if ((title == null || StringsKt.isBlank(title)) && this.productId == null && this.searchStatus.equals(TicketStatus2.ALL) && this.searchStatusReason.equals(TicketStatusReason.All)) {

            String ticketNumber = this.searchTicketNumber;
            return ticketNumber != null && !StringsKt.isBlank(ticketNumber);
        }

        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketItemsRequest)) return false;

        TicketItemsRequest ticketItemsRequest = (TicketItemsRequest) other;
        if(!Intrinsics.areEqual(this.searchTitle, ticketItemsRequest.searchTitle)) return false;

        if(!Intrinsics.areEqual(this.productId, ticketItemsRequest.productId)) return false;

        // Enum fields compare by identity, strings use areEqual, which accepts nulls, and the page
        // compares as an int.
        if(this.searchStatus != ticketItemsRequest.searchStatus) return false;

        if(this.searchStatusReason != ticketItemsRequest.searchStatusReason) return false;

        if(!Intrinsics.areEqual(this.searchTicketNumber, ticketItemsRequest.searchTicketNumber)) return false;

        if(this.sortField != ticketItemsRequest.sortField) return false;

        if(this.sortType != ticketItemsRequest.sortType) return false;

        if(this.currentPageNumber != ticketItemsRequest.currentPageNumber) return false;

        return true;

    }

    @Override
    public final int hashCode() {

        // Null strings add 0, and the four enum fields are never null, so they are hashed
        // directly; enum hashes are identity-based, so the result is stable only within one run.
        int result = (this.searchTitle == null ? 0 : this.searchTitle.hashCode()) * 31;
        result = (result + (this.productId == null ? 0 : this.productId.hashCode())) * 31;
        result = (this.searchStatus.hashCode() + result) * 31;
        result = (this.searchStatusReason.hashCode() + result) * 31;
        result = (result + (this.searchTicketNumber == null ? 0 : this.searchTicketNumber.hashCode())) * 31;
        result = (this.sortField.hashCode() + result) * 31;

        // The page number is added last without a multiply, so pages 0 and 1 of an otherwise equal
        // request hash exactly 1 apart.
        return (this.sortType.hashCode() + result) * 31 + this.currentPageNumber;

    }

    /**
     * Prints all eight fields as TicketItemsRequest(searchTitle=..., currentPageNumber=N), with
     * null strings shown as null.
     */
    @Override
    public final String toString() {

        String searchTitle = this.searchTitle;
        String productId = this.productId;
        TicketStatus2 searchStatus = this.searchStatus;
        TicketStatusReason searchStatusReason = this.searchStatusReason;
        String searchTicketNumber = this.searchTicketNumber;
        TicketSortField sortField = this.sortField;
        SortOrder sortType = this.sortType;
        int currentPageNumber = this.currentPageNumber;

        StringBuilder builder = new StringBuilder("TicketItemsRequest(searchTitle=");
        builder.append(searchTitle);
        builder.append(", productId=");
        builder.append(productId);
        builder.append(", searchStatus=");
        builder.append(searchStatus);
        builder.append(", searchStatusReason=");
        builder.append(searchStatusReason);
        builder.append(", searchTicketNumber=");
        builder.append(searchTicketNumber);
        builder.append(", sortField=");
        builder.append(sortField);
        builder.append(", sortType=");
        builder.append(sortType);
        builder.append(", currentPageNumber=");
        builder.append(currentPageNumber);
        builder.append(")");

        return builder.toString();

    }

    /**
     * Every other construction path ends here; strings are stored as given, so a blank title stays
     * blank until hasSearchFilter inspects it.
     */
    public TicketItemsRequest(String searchTitle,
                              String productId,
                              TicketStatus2 searchStatus,
                              TicketStatusReason searchStatusReason,
                              String searchTicketNumber,
                              TicketSortField sortField,
                              SortOrder sortType,
                              int currentPageNumber) {

        super(0);

        // These four fields are dereferenced by createModel, hashCode and hasSearchFilter, so a
        // null here throws before any field is assigned.
        Intrinsics.checkNotNullParameter(searchStatus, "searchStatus");
        Intrinsics.checkNotNullParameter(searchStatusReason, "searchStatusReason");
        Intrinsics.checkNotNullParameter(sortField, "sortField");
        Intrinsics.checkNotNullParameter(sortType, "sortType");

        this.searchTitle = searchTitle;
        this.productId = productId;
        this.searchStatus = searchStatus;
        this.searchStatusReason = searchStatusReason;
        this.searchTicketNumber = searchTicketNumber;
        this.sortField = sortField;
        this.sortType = sortType;
        this.currentPageNumber = currentPageNumber;

    }

}
