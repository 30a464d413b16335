/*
 * Maps a TicketItemApiModel to a TicketItem by passing the whole model to its constructor; a null
 * model yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket;

import app.ticket2.TicketItem;

public final class TicketItemApiModelKt {


    public static final TicketItem get(TicketItemApiModel ticketItemApiModel) {

        TicketItem ticketItem;

        if (ticketItemApiModel == null) {
            ticketItem = null;
        } else {
            TicketItem item = new TicketItem(ticketItemApiModel);
            ticketItem = item;
        }
        return ticketItem;
    }


}
