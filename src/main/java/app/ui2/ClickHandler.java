/*
 * Click listener that runs a stored Kotlin no-argument function when a view is clicked, with kind
 * choosing whether a null function is skipped.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.Nullable;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    @Nullable
    public final kotlin.jvm.functions.Function0 action;

    public ClickHandler(@Nullable final kotlin.jvm.functions.Function0 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // This kind tolerates a missing action.
                if (action != null) {
                    action.invoke();
                }
                return;
            // Every kind other than 0 invokes action with no null check.
            default:
                action.invoke();
                return;
        }
    }
}
