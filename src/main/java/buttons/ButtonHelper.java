package buttons;

import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * Keeps a form's submit button above the soft keyboard while the fragment's view is shown.
 */
public final class ButtonHelper {
    private ButtonHelper() {
    }

    public static void attach(Fragment fragment, Button button) {
        ViewCompat.setOnApplyWindowInsetsListener(button, (view, insets) -> {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setTranslationY(fragment.getView() == null ? 0f : -Math.max(0, ime.bottom - bars.bottom));
            return insets;
        });
    }
}
