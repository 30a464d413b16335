/*
 * Gathers inputs for memory sizing: the context, its ActivityManager, a DispatchHolder built from
 * the display metrics, and a multiplier of 4 below API 26 and 1 otherwise.
 */
package memory.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.dispatch2.DispatchHolder;

public final class MemorySizeCalculator {
    public static final int defaultMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final Context appContext;
    public float multiplier = defaultMultiplier;

    public final ActivityManager activityManager;
    public final DispatchHolder screenPool;


    public MemorySizeCalculator(Context context) {
        this.appContext = context;

        this.activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        this.screenPool = new DispatchHolder(29, context.getResources().getDisplayMetrics());
        // On API 26 and above, a low-RAM device sets the multiplier to 0, overriding the default.
        if (android.os.Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice())
            this.multiplier = 0;

    }
}
