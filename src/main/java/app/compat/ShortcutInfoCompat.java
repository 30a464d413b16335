package app.compat;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Holder of the data that describes a shortcut.
 */
public final class ShortcutInfoCompat {

    /**
     * This is a plain mutable holder. Nothing is validated, and every field stays null until it is
     * assigned.
     */
    public Context context;

    public PersistableBundle extras;

    public Intent[] intents;

    public IconCompat icon;

    public String id;
}
