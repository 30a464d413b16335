/*
 * View holder for a date header row in the ticket list: the constructor finds dateText once, and
 * bind writes item.date formatted by ReleaseDates for the given calendar type and the view's
 * context.
 */
package app.ticket4;

import android.view.View;
import android.widget.TextView;

import app.calendar.CalendarType;

import com.jaltetec.didgah.customerportal.R;
import com.example.customrecyclerview.ItemViewHolder;

import app.release.ReleaseDates;

import kotlin.jvm.internal.Intrinsics;

import app.ticket2.DateHeader;

public final class TicketViewHolder extends ItemViewHolder {
    public static final int viewType = 0;

    public final TextView dateView;

    public TicketViewHolder(View view) {

        super(view);

        View viewById = view.findViewById(R.id.dateText);
        // Fails at once if the inflated layout has no view with id dateText.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");

        this.dateView = (TextView) viewById;
    }

    public final void bind(DateHeader item, CalendarType calendarType) {
        Intrinsics.checkNotNullParameter(calendarType, "calendarType");

        String str = ReleaseDates.formatRelativeDate(item.date, calendarType, itemView.getContext());
        dateView.setText(str);
    }
}
