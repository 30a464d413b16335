/*
 * Gives one static entry point for setting a shortcut builder's surface exclusion.
 */
package app.compat;

import android.content.pm.ShortcutInfo;

/**
 * Static wrapper around {@link ShortcutInfo.Builder#setExcludedFromSurfaces(int)}.
 */
public abstract class ShortcutSurfaceHelper {
    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        // Always passes 0.
        builder.setExcludedFromSurfaces(0);
    }
}
