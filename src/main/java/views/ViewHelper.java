package views;

import android.widget.TextView;

/**
 * The progress-button library's text-change animator for a form's submit button: the button's
 * text changes (UiHelpersKt.setLoading's spinner and back) fade out and in.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setup(TextView button) {
        pa.f_2.attachTextChangeAnimator(button);
    }
}
