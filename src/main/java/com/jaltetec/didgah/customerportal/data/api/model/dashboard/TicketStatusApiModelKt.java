/*
 * Maps a TicketStatusApiModel to a TicketStatus by passing the whole model to its constructor; a
 * null model gives null instead of a status object.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import com.jaltetec.didgah.customerportal.data.model.dashboard.TicketStatus;

public final class TicketStatusApiModelKt {

    public static final TicketStatus get(TicketStatusApiModel ticketStatusApiModel) {

        TicketStatus ticketStatus;

        if (ticketStatusApiModel == null) {
            ticketStatus = null;
        } else {
            TicketStatus status = new TicketStatus(ticketStatusApiModel);
            ticketStatus = status;
        }
        return ticketStatus;

    }


}
