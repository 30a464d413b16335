package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of MainActivity's notification permission request (API 33+): keeps the user's answer;
 * notifications are posted on the app's channel only when it is granted.
 */
public final class PermissionContract implements ActivityResultCallback<Boolean> {
    public final int kind;
    public Boolean granted;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean result) {
        this.granted = result;
    }
}
