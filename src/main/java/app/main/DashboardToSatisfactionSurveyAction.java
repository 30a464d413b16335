/*
 * Navigation directions from the dashboard to the satisfaction survey, carrying a ticket
 * satisfaction, a ticket id and two flags. A navigation controller reads the action id and the
 * argument bundle, and equals and hashCode compare all four values so equal directions are
 * interchangeable.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class DashboardToSatisfactionSurveyAction implements NavDirections {

    public final TicketSatisfaction ticketSatisfaction;
    public final String ticketId;
    public final boolean shouldUpdateSatisfactionTime;
    public final boolean shouldShowBackNavigation;

    public DashboardToSatisfactionSurveyAction(TicketSatisfaction ticketSatisfaction, String str, boolean z, boolean z2) {
        this.ticketSatisfaction = ticketSatisfaction;
        this.ticketId = str;
        this.shouldUpdateSatisfactionTime = z;
        this.shouldShowBackNavigation = z2;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is picked from the declared type, not the instance, so every call takes the
        // same path; a type that is neither Parcelable nor Serializable would leave the key out of
        // the bundle entirely.
        if (Parcelable.class.isAssignableFrom(TicketSatisfaction.class)) {
            bundle.putParcelable("ticketSatisfaction", (Parcelable) (Object) this.ticketSatisfaction);
        } else if (Serializable.class.isAssignableFrom(TicketSatisfaction.class)) {
            bundle.putSerializable("ticketSatisfaction", (Serializable) this.ticketSatisfaction);
        }
        // A null ticket id is stored as null under its key rather than skipped.
        bundle.putString("ticketId", this.ticketId);
        bundle.putBoolean("shouldUpdateSatisfactionTime", this.shouldUpdateSatisfactionTime);
        bundle.putBoolean("shouldShowBackNavigation", this.shouldShowBackNavigation);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.ActionDashboardFragmentToSatisfactionSurveyFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardToSatisfactionSurveyAction)) {
            return false;
        }
        DashboardToSatisfactionSurveyAction dashboardToSatisfactionSurveyAction = (DashboardToSatisfactionSurveyAction) obj;
        // Any one differing field makes the directions unequal; an action of another class never
        // matches, even with the same fields.
        if (!Intrinsics.areEqual(this.ticketSatisfaction, dashboardToSatisfactionSurveyAction.ticketSatisfaction) || !Intrinsics.areEqual(this.ticketId, dashboardToSatisfactionSurveyAction.ticketId) || this.shouldUpdateSatisfactionTime != dashboardToSatisfactionSurveyAction.shouldUpdateSatisfactionTime || this.shouldShowBackNavigation != dashboardToSatisfactionSurveyAction.shouldShowBackNavigation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TicketSatisfaction ticketSatisfaction2 = this.ticketSatisfaction;
        int i = 0;
        // Nulls hash as 0 and booleans as 1231 or 1237, matching Boolean.hashCode; with both
        // references null and both flags true the result is (1231 * 31) + 1231 = 39392.
        int hashCode = (ticketSatisfaction2 == null ? 0 : ticketSatisfaction2.hashCode()) * 31;
        String str = this.ticketId;
        if (str != null) {
            i = str.hashCode();
        }
        return ((((hashCode + i) * 31) + (this.shouldUpdateSatisfactionTime ? 1231 : 1237)) * 31) + (this.shouldShowBackNavigation ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // The label is the navigation action's name, not the class name.
        return "ActionDashboardFragmentToSatisfactionSurveyFragment(ticketSatisfaction=" + this.ticketSatisfaction + ", ticketId=" + this.ticketId + ", shouldUpdateSatisfactionTime=" + this.shouldUpdateSatisfactionTime + ", shouldShowBackNavigation=" + this.shouldShowBackNavigation + ")";
    }
}
