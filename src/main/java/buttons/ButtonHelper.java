package buttons;

import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * The progress-button library's binding of a form's submit button to its fragment (as
 * UiHelpersKt.setupOtpButton binds the OTP buttons): the button's drawable and text animation are
 * released when the fragment is destroyed.
 */
public final class ButtonHelper {
    private ButtonHelper() {
    }

    public static void attach(Fragment fragment, Button button) {
        pa.f_2.a(fragment, button);
    }
}
