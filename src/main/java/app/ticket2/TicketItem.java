/*
 * Builds a Serializable, value-like view of one ticket from an API model. It copies the text
 * fields, passes the created and modified values through the same call with a "yyyy-MM-dd"
 * pattern, and maps the numeric status code to a TicketStatus2 constant by comparing values. All
 * eight fields are final and set once in the constructor, and equals, hashCode and toString cover
 * the same eight fields in the same order.
 */
package app.ticket2;

import kotlin.jvm.internal.Intrinsics;

import app.common.ValueProvider;

import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemApiModel;

import java.io.Serializable;

public final class TicketItem implements Serializable {

    public final String productName;
    /**
     * Both timestamps are nullable Long; a null stays null through equals, hashCode and toString
     * without throwing.
     */
    public final Long createdOnDateTime;
    public final Long modifiedOnDateTime;
    public final String title;
    /**
     * Null when the model's status code is null or matches no TicketStatus2 constant.
     */
    public final TicketStatus2 ticketStatus;
    public final String ticketId;
    public final String productId;
    public final String ticketNumber;

    public TicketItem(TicketItemApiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        String productName = model.getProductName();
        Long createdOnDateTime = com.bumptech.glide.e_2.z(model.getCreatedOnDateTime(), "yyyy-MM-dd");
        Long modifiedOnDateTime = com.bumptech.glide.e_2.z(model.getModifiedOnDateTime(), "yyyy-MM-dd");
        String title = model.getTitle();
        Integer statusCode = model.getStatusCode();
        Object status = null;
        // Linear scan over the four constants, stopping at the first whose integer value equals
        // the code; for example, a code of 2 stops at SOLVED, while 7 or null leaves status null.
        for (TicketStatus2 ticketStatus : TicketStatus2.values()) {
            // areEqual compares with equals rather than ==, so boxed Integers match by value even
            // outside the small cached range.
            if (ticketStatus instanceof ValueProvider && Intrinsics.areEqual(ticketStatus.getValue(), statusCode)) {
                status = ticketStatus;
                break;
            }
        }
        // Casting null succeeds, so an unmatched code yields a null ticketStatus rather than an
        // exception.
        TicketStatus2 status2 = (TicketStatus2) status;

        String ticketId = model.getTicketId();
        String productId = model.getProductId();
        String ticketNumber = model.getTicketNumber();

        this.productName = productName;
        this.createdOnDateTime = createdOnDateTime;
        this.modifiedOnDateTime = modifiedOnDateTime;
        this.title = title;
        this.ticketStatus = status2;
        this.ticketId = ticketId;
        this.productId = productId;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TicketItem)) return false;
        TicketItem other = (TicketItem) obj;
        // ticketStatus is compared with == because enum constants are singletons; the other fields
        // use areEqual, which accepts nulls on either side.
        return Intrinsics.areEqual(this.productName, other.productName) &&
                Intrinsics.areEqual(this.createdOnDateTime, other.createdOnDateTime) &&
                Intrinsics.areEqual(this.modifiedOnDateTime, other.modifiedOnDateTime) &&
                Intrinsics.areEqual(this.title, other.title) &&
                this.ticketStatus == other.ticketStatus &&
                Intrinsics.areEqual(this.ticketId, other.ticketId) &&
                Intrinsics.areEqual(this.productId, other.productId) &&
                Intrinsics.areEqual(this.ticketNumber, other.ticketNumber);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash, or 0 for null, then multiplies by 31, and the last
        // field is added without a multiply; with every field null the result is 0. The
        // ticketStatus term uses the enum's identity-based hash, so values can differ between
        // process runs.
        int result = (this.productName == null ? 0 : this.productName.hashCode()) * 31;
        result = (result + (this.createdOnDateTime == null ? 0 : this.createdOnDateTime.hashCode())) * 31;
        result = (result + (this.modifiedOnDateTime == null ? 0 : this.modifiedOnDateTime.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.ticketStatus == null ? 0 : this.ticketStatus.hashCode())) * 31;
        result = (result + (this.ticketId == null ? 0 : this.ticketId.hashCode())) * 31;
        result = (result + (this.productId == null ? 0 : this.productId.hashCode())) * 31;
        return result + (this.ticketNumber == null ? 0 : this.ticketNumber.hashCode());
    }

    @Override
    public final String toString() {
        String productName = this.productName;
        Long createdOnDateTime = this.createdOnDateTime;
        Long modifiedOnDateTime = this.modifiedOnDateTime;
        String title = this.title;
        TicketStatus2 ticketStatus = this.ticketStatus;
        String ticketId = this.ticketId;
        String productId = this.productId;
        String ticketNumber = this.ticketNumber;

        // Output looks like TicketItem(productName=X, ..., ticketNumber=Y), with null fields
        // printed as null.
        StringBuilder builder = new StringBuilder("TicketItem(productName=");
        builder.append(productName);
        builder.append(", createdOnDateTime=");
        builder.append(createdOnDateTime);
        builder.append(", modifiedOnDateTime=");
        builder.append(modifiedOnDateTime);
        builder.append(", title=");
        builder.append(title);
        builder.append(", ticketStatus=");
        builder.append(ticketStatus);
        builder.append(", ticketId=");
        builder.append(ticketId);
        builder.append(", productId=");
        builder.append(productId);
        builder.append(", ticketNumber=");
        builder.append(ticketNumber);
        builder.append(")");
        return builder.toString();
    }
}
