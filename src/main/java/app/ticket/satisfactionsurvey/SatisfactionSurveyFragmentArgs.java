/*
 * Holds the four navigation arguments of the satisfaction survey screen and can rebuild them from
 * a Bundle. fromBundle reads each key on its own, so an absent key gives null for the object
 * fields and false for the flags rather than an error. equals, hashCode and toString each cover
 * all four fields.
 */
package app.ticket.satisfactionsurvey;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SatisfactionSurveyFragmentArgs implements NavArgs {

    public final TicketSatisfaction ticketSatisfaction;

    public final String ticketId;

    public final boolean shouldUpdateSatisfactionTime;

    public final boolean shouldShowBackNavigation;

    public SatisfactionSurveyFragmentArgs(TicketSatisfaction ticketSatisfaction, String ticketId, boolean shouldUpdateSatisfactionTime, boolean shouldShowBackNavigation) {
        this.ticketSatisfaction = ticketSatisfaction;
        this.ticketId = ticketId;
        this.shouldUpdateSatisfactionTime = shouldUpdateSatisfactionTime;
        this.shouldShowBackNavigation = shouldShowBackNavigation;
    }

    public static SatisfactionSurveyFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that the parcelled TicketSatisfaction can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(SatisfactionSurveyFragmentArgs.class.getClassLoader());
        TicketSatisfaction ticketSatisfaction;
        if (bundle.containsKey("ticketSatisfaction")) {
            // The check depends only on the class, so for a present key it either always passes or
            // always throws. A present key that holds null still yields a null ticketSatisfaction.
            if (Parcelable.class.isAssignableFrom(TicketSatisfaction.class) || Serializable.class.isAssignableFrom(TicketSatisfaction.class)) {
                ticketSatisfaction = (TicketSatisfaction) bundle.get("ticketSatisfaction");
            } else {
                throw new UnsupportedOperationException(TicketSatisfaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            ticketSatisfaction = null;
        }

        // getString can still return null when the key is present but holds null or a non-string
        // value, so ticketId is nullable in both cases.
        String ticketId = bundle.containsKey("ticketId") ? bundle.getString("ticketId") : null;

        // A missing key and an explicit false give the same result, so each flag defaults to
        // false.
        boolean shouldUpdateSatisfactionTime = bundle.containsKey("shouldUpdateSatisfactionTime") && bundle.getBoolean("shouldUpdateSatisfactionTime");

        boolean shouldShowBackNavigation = bundle.containsKey("shouldShowBackNavigation") && bundle.getBoolean("shouldShowBackNavigation");

        return new SatisfactionSurveyFragmentArgs(ticketSatisfaction, ticketId, shouldUpdateSatisfactionTime, shouldShowBackNavigation);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SatisfactionSurveyFragmentArgs)) {
            return false;
        }
        SatisfactionSurveyFragmentArgs that = (SatisfactionSurveyFragmentArgs) object;
        if (ticketSatisfaction == null ? that.ticketSatisfaction != null : !ticketSatisfaction.equals(that.ticketSatisfaction)) {
            return false;
        }
        if (ticketId == null ? that.ticketId != null : !ticketId.equals(that.ticketId)) {
            return false;
        }
        if (shouldUpdateSatisfactionTime != that.shouldUpdateSatisfactionTime) {
            return false;
        }
        return shouldShowBackNavigation == that.shouldShowBackNavigation;
    }

    @Override
    public int hashCode() {
        int result = (ticketSatisfaction != null ? ticketSatisfaction.hashCode() : 0);
        result = 31 * result + (ticketId != null ? ticketId.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
        // agrees with equals, which compares the flags directly.
        result = 31 * result + (shouldUpdateSatisfactionTime ? 1231 : 1237);
        result = 31 * result + (shouldShowBackNavigation ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "SatisfactionSurveyFragmentArgs(ticketSatisfaction=" + ticketSatisfaction +
                ", ticketId=" + ticketId +
                ", shouldUpdateSatisfactionTime=" + shouldUpdateSatisfactionTime +
                ", shouldShowBackNavigation=" + shouldShowBackNavigation +
                ")";
    }
}
