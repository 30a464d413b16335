package ticketdetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The ticket detail's navigation arguments (read through NavArgsLazy): the ticket to show and
 * whether the pager opens on its replies tab.
 */
public final class TicketDetailViewModel implements NavArgs {
    public final String ticketId;
    public final boolean startOnSecondTab;

    public TicketDetailViewModel(String ticketId, boolean startOnSecondTab) {
        this.ticketId = ticketId;
        this.startOnSecondTab = startOnSecondTab;
    }

    /** "ticketId" is required; "showReplyTab" defaults to false, as the navigation graphs declare. */
    public static TicketDetailViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(TicketDetailViewModel.class.getClassLoader());
        if (!bundle.containsKey("ticketId")) {
            throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
        }
        String ticketId = bundle.getString("ticketId");
        if (ticketId == null) {
            throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
        }
        return new TicketDetailViewModel(ticketId, bundle.getBoolean("showReplyTab", false));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ticketId", ticketId);
        bundle.putBoolean("showReplyTab", startOnSecondTab);
        return bundle;
    }
}
