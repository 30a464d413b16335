/*
 * Wraps a ticket-submit response as a TicketItem by converting the response's ticket once, at
 * construction. A null model throws before any conversion.
 */
package ticket;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.ticket.TicketItemApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitResponseApiModel;

import app.ticket2.TicketItem;

public final class TicketSubmitResult {
    public final TicketItem item;

    public TicketSubmitResult(TicketSubmitResponseApiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TicketItem item = TicketItemApiModelKt.get(model.getTicket());
        this.item = item;
    }
}
