/*
 * Eases out along 1 + (input - 1)^5: input 0 gives 0, 0.5 gives 0.96875, and 1 gives 1. Every mode
 * value uses this same formula.
 */
package app.pager;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int mode;

    public QuinticEaseOutInterpolator(int _mode) {
        mode = _mode;
    }

    @Override
    public final float getInterpolation(float input) {
        float reversed;
        switch (mode) {
            case 0:
                reversed = input - 1;
                return (reversed * reversed * reversed * reversed * reversed) + 1;
            default:
                reversed = input - 1;
                return (reversed * reversed * reversed * reversed * reversed) + 1;
        }
    }
}
