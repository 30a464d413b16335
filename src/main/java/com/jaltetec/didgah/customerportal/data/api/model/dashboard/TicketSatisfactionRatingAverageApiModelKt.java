/*
 * Converts a TicketSatisfactionRatingAverageApiModel into a TicketSatisfactionRatingAverageModel
 * by passing the whole model to its constructor.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import dashboardmodel.TicketSatisfactionRatingAverageModel;

public final class TicketSatisfactionRatingAverageApiModelKt {

    public static final TicketSatisfactionRatingAverageModel get(TicketSatisfactionRatingAverageApiModel ticketSatisfactionRatingAverageApiModel) {

        TicketSatisfactionRatingAverageModel ticketSatisfactionRatingAverageModel;

        // Null input is returned as null, not as a default average model, so callers must handle a
        // null result.
        if (ticketSatisfactionRatingAverageApiModel == null) {
            ticketSatisfactionRatingAverageModel = null;
        } else {
            TicketSatisfactionRatingAverageModel averageModel = new TicketSatisfactionRatingAverageModel(ticketSatisfactionRatingAverageApiModel);
            ticketSatisfactionRatingAverageModel = averageModel;
        }
        return ticketSatisfactionRatingAverageModel;

    }


}
