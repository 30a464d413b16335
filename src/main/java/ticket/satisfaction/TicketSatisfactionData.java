/*
 * Groups a ticket's satisfaction record, its satisfaction data and an optional mark-as-read result
 * into one value that is compared, hashed and printed across all three.
 */
package ticket.satisfaction;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

import kotlin.jvm.internal.Intrinsics;

import notifications.MarkAsReadResult;

import app.survey.SatisfactionDataResult;

public final class TicketSatisfactionData {
    public final SatisfactionDataResult satisfactionData;
    public final MarkAsReadResult markAsReadResponse;
    public final TicketSatisfaction ticketSatisfaction;

    public TicketSatisfactionData(final TicketSatisfaction ticketSatisfaction, final SatisfactionDataResult satisfactionData, final MarkAsReadResult markAsReadResponse) {
        // The first two must not be null; markAsReadResponse may be null and is stored as given.
        Intrinsics.checkNotNullParameter(ticketSatisfaction, "ticketSatisfaction");
        Intrinsics.checkNotNullParameter(satisfactionData, "satisfactionData");
        this.ticketSatisfaction = ticketSatisfaction;
        this.satisfactionData = satisfactionData;
        this.markAsReadResponse = markAsReadResponse;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketSatisfactionData)) {
            return false;
        }
        final TicketSatisfactionData ticketSatisfactionData = (TicketSatisfactionData) o;
        if (!Intrinsics.areEqual(this.ticketSatisfaction, ticketSatisfactionData.ticketSatisfaction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satisfactionData, ticketSatisfactionData.satisfactionData)) {
            return false;
        }
        // MarkAsReadResult does not override equals, so this part matches only the same instance
        // or two nulls.
        if (!Intrinsics.areEqual(this.markAsReadResponse, ticketSatisfactionData.markAsReadResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ticketSatisfaction and satisfactionData are hashed without null checks, which the
        // constructor's checks allow. A null markAsReadResponse adds 0, and the fields are folded
        // with factor 31.
        int hashCode = this.ticketSatisfaction.hashCode() * 31;
        final int hashCode2 = (this.satisfactionData.hashCode() + hashCode) * 31;
        final MarkAsReadResult markAsReadResponse = this.markAsReadResponse;
        return hashCode2 + (markAsReadResponse == null ? 0 : markAsReadResponse.hashCode());
    }

    @Override
    public final String toString() {
        return "TicketSatisfactionData(ticketSatisfaction=" + this.ticketSatisfaction + ", satisfactionData=" + this.satisfactionData + ", markAsReadResponse=" + this.markAsReadResponse + ")";
    }
}
