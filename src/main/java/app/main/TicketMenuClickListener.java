package app.main;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

/**
 * The ticket-detail toolbar's clicks (case 6 of the merged app.versions.TaggedTask): the
 * satisfaction item opens the survey of the ticket the menu was built for; every click counts as
 * handled.
 */
public final class TicketMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;
    public final Object state;

    public TicketMenuClickListener(MainActivity activity, Object state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.ticket_detail_menu_person_sign) {
            ((TicketDetailMenu) state).onTicketSatisfactionClicked.invoke();
        }
        return true;
    }
}
