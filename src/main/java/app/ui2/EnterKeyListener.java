/*
 * Key listener that hands its stored EditText to a callback when a key event passes the check
 * below, and consumes that event.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class EnterKeyListener implements View.OnKeyListener {
    public final Function1 onActionReceived;
    public final EditText editText;

    public EnterKeyListener(Function1 onActionReceived, EditText editText) {
        this.onActionReceived = onActionReceived;
        this.editText = editText;
    }

    // Fires the action when the Enter key is pressed down.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN and key code 66 is KEYCODE_ENTER. The Enter key-up and
        // every other key return false and are not consumed.
        if (event.getAction() != 0 || keyCode != 66) {
            return false;
        }
        onActionReceived.invoke(editText);
        return true;
    }
}
