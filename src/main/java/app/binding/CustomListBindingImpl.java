package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.customrecyclerview.CustomRecyclerView;
import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_ticket_reply binding: the reply input, the reply list, the attach button, the
 * root and the send button. Its one variable, the reply list view model, is read by the screen's
 * own listeners, so a pass binds no view expressions.
 */
public final class CustomListBindingImpl extends CustomListBinding {
    /** 4 is the view model bit the screen sets when it hands the view model over. */
    public long dirtyFlags = 0L;

    public CustomListBindingImpl(@NonNull View root) {
        super(root,
            (EditText) root.findViewById(R.id.edit_text_reply),
            (CustomRecyclerView) root.findViewById(R.id.recycler_view_replies),
            (Button) root.findViewById(R.id.button_attach),
            (ConstraintLayout) root.findViewById(R.id.reply_send_bar),
            (Button) root.findViewById(R.id.button_send));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
