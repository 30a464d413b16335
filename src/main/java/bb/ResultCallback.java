package bb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;

/**
 * MainActivity's result of the ticket submit screen opened from the FAB: that screen skips its own
 * confirmation when opened with open_from_fab, so a RESULT_OK carrying submitted_ticket_id is
 * confirmed here, and the ticket list refreshes for it.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Activity activity;

    public ResultCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = (Activity) activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        String ticketId = data.getStringExtra("submitted_ticket_id");
        ((MainActivity) activity).getViewModel().refreshLiveData.setValue(ticketId);
        View content = activity.findViewById(android.R.id.content);
        if (ticketId != null && content != null) {
            Snackbar.make(content, String.format(activity.getString(R.string.ticket_submit_message), ticketId), Snackbar.LENGTH_LONG).show();
        }
    }
}
