/*
 * Passes a text field's editor action to a callback, but only for the one action id fixed at
 * construction. The callback receives the stored EditText, not the TextView the framework passes
 * in.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final EditText editText;
    public final Function1 onActionReceived;

    public EditorActionListener(int actionId, Function1 onActionReceived, EditText editText) {
        this.actionId = actionId;
        this.onActionReceived = onActionReceived;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int receivedActionId, KeyEvent keyEvent) {
        // Returning false for any other id leaves that action to the default handling.
        if (receivedActionId != this.actionId) {
            return false;
        }
        onActionReceived.invoke(editText);
        return true;
    }
}
