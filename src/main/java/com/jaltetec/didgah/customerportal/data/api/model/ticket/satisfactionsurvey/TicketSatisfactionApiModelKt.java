/*
 * Wraps a ticket satisfaction API model in a TicketSatisfaction through its constructor. When the
 * input is null it returns null rather than constructing an object.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

public final class TicketSatisfactionApiModelKt {
    public static final TicketSatisfaction get(TicketSatisfactionApiModel ticketSatisfactionApiModel) {
        if (ticketSatisfactionApiModel == null) return null;

        return new TicketSatisfaction(ticketSatisfactionApiModel);
    }
}
