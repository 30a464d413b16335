package app.files;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the add-file sheet (dialog_action_bottom_sheet): r is the action list and s the
 * header text, the names the sheet code reads them by.
 */
public final class ActionSheetBinding {
    public final LinearLayout root;
    public final RecyclerView r;
    public final TextView s;

    public ActionSheetBinding(LinearLayout root, RecyclerView actions, TextView header) {
        this.root = root;
        this.r = actions;
        this.s = header;
    }
}
