/*
 * Flow collector for the ticket submit screen that handles each value according to its kind. Kind
 * 0 takes FailureResult values and passes them to an ActionCallback through runWithActivity. Any
 * other kind takes the new ticket id as a String and finishes the host activity with that id as
 * its result. emit never suspends and always returns Unit.
 */
package app.product;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResultHandler implements FlowCollector {

    public final int kind;

    public final TicketSubmitFragment fragment;

    public ResultHandler(TicketSubmitFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Fragment $fragment = fragment;
        switch (kind) {
            case 0 -> {
                FailureResult failureResult = (FailureResult) value;
                UiHelpersKt.runWithActivity($fragment, new ActionCallback(0, $fragment, failureResult));
                return unit;
            }
            default -> {
                String ticketId = (String) value;
                FragmentActivity activity = $fragment.getActivity();
                if (activity != null) {
                    // The toast is skipped when the activity was started with open_from_fab set to
                    // true; a missing extra counts as false.
                    boolean fromFab = activity.getIntent().getBooleanExtra("open_from_fab", false);
                    if (!fromFab) {
                        String text = activity.getString(R.string.ticket_submit_message);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        Toast.makeText(activity, String.format(text, Arrays.copyOf(new Object[]{ticketId}, 1)), 1).show();
                    }
                    // The result is RESULT_OK (-1) with the id stored under submitted_ticket_id.
                    // It is set before finish so that the caller receives it. With no activity,
                    // nothing happens at all.
                    activity.setResult(-1, new Intent().putExtra("submitted_ticket_id", ticketId));
                    activity.finish();
                }
            }
        }
        return unit;
    }
}
