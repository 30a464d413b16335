// Stand-in for the progress-button library (no registry here serves it), written from the app's calls.
package pa;

import android.graphics.drawable.Drawable;

/**
 * A drawable shown in a button's text, with the callback that animates it.
 */
public final class e_2 {
    public final Drawable drawable;
    public final Drawable.Callback callback;

    public e_2(Drawable drawable, Drawable.Callback callback) {
        this.drawable = drawable;
        this.callback = callback;
    }
}
