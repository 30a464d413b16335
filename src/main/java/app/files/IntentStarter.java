package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Starts a file's viewer intent, with a toast when there is none or no app takes it. */
public final class IntentStarter {
    private IntentStarter() {
    }

    /** A null intent shows the cannot-open toast; no matching activity shows the app-not-installed toast. */
    public static void startIntentSafely(Context context, Intent intent) {
        if (intent == null) {
            Toast.makeText(context, StringIds.file_operation_handler_error___cannot_open, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, StringIds.file_operation_handler_error__appropriate_app_not_installed, Toast.LENGTH_LONG).show();
        }
    }
}
