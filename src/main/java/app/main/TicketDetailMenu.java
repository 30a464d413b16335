/*
 * A survey result holding a ticket satisfaction and the callback to run when it is clicked, with
 * value-style equals, hashCode and toString over both fields.
 */
package app.main;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDetailMenu extends SurveyResult {
    public final TicketSatisfaction ticketSatisfaction;
    public final Function0 onTicketSatisfactionClicked;

    public TicketDetailMenu(TicketSatisfaction ticketSatisfaction, Function0 function0) {
        this.ticketSatisfaction = ticketSatisfaction;
        this.onTicketSatisfactionClicked = function0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketDetailMenu)) {
            return false;
        }
        TicketSatisfaction ticketSatisfaction = ((TicketDetailMenu) o).ticketSatisfaction;
        if (!Intrinsics.areEqual(this.ticketSatisfaction, ticketSatisfaction)) {
            return false;
        }
        Function0 function0 = ((TicketDetailMenu) o).onTicketSatisfactionClicked;
        // Callbacks compare with their own equals, so two menus with the same satisfaction but
        // separate callback instances are equal only if the callback type defines equality.
        if (!Intrinsics.areEqual(this.onTicketSatisfactionClicked, function0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this reads both fields without a null check, so both must be non-null
        // when hashed.
        int hashCode = this.ticketSatisfaction.hashCode();

        int i2 = hashCode * 31;
        return this.onTicketSatisfactionClicked.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "TicketDetailMenu(ticketSatisfaction=" + this.ticketSatisfaction + ", onTicketSatisfactionClicked=" + this.onTicketSatisfactionClicked + ")";
    }
}
