/*
 * Holds one shared instance in INSTANCE, created once when the class is first initialized.
 */
package app.fragment.strictmode;

import java.util.LinkedHashMap;

public final class StrictModeRegistry {
    public static final StrictModeRegistry INSTANCE;

    static {
        StrictModeRegistry instance = new StrictModeRegistry();
        new LinkedHashMap();
        INSTANCE = instance;
    }
}
