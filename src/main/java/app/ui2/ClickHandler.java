package app.ui2;

import android.view.View;

import androidx.annotation.Nullable;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    @Nullable
    public final ag.a_2 action;

    public ClickHandler(@Nullable final ag.a_2 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // This kind tolerates a missing action.
                if (action != null) {
                    action.b();
                }
                return;
            // Every other kind needs a non-null action. A null one throws NullPointerException on
            // click.
            default:
                action.b();
                return;
        }
    }
}
