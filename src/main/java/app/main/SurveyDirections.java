package app.main;

import androidx.navigation.NavDirections;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

/** The dashboard's way to a ticket's satisfaction survey (a push naming the ticket, or a given satisfaction). */
public final class SurveyDirections {
    private SurveyDirections() {
    }

    /** The survey of [ticketId] (or of [satisfaction]); [shouldUpdateSatisfactionTime] is handed on, the back arrow hidden. */
    public static NavDirections toSurveyDirection(TicketSatisfaction satisfaction, String ticketId, boolean shouldUpdateSatisfactionTime) {
        return new DashboardToSatisfactionSurveyAction(satisfaction, ticketId, shouldUpdateSatisfactionTime, false);
    }
}
