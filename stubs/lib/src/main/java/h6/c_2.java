// Stand-in for the progress-button library (no registry here serves it), written from the app's calls.
package h6;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * Drawable callback that redraws and schedules through the view showing the drawable (kind 2:
 * the loading spinner of UiHelpersKt.setLoading).
 */
public final class c_2 implements Drawable.Callback {
    public final int kind;
    public final View view;

    public c_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        view.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        view.postDelayed(what, when - SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        view.removeCallbacks(what);
    }
}
