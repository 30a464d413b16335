package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.core.content.pm.ShortcutInfoCompatSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut helpers of ShortcutManagerCompat that the step-1 screen calls: the shortcut saver
 * (a no-op one while no share-target saver is present) and the shortcut listener classes declared
 * in the manifest.
 */
public final class ShortcutHelpers {
    private static final String LISTENER_ACTION = "androidx.core.content.pm.SHORTCUT_LISTENER";
    private static final String LISTENER_META = "androidx.core.content.pm.shortcut_listener_impl";

    private ShortcutHelpers() {
    }

    public static ShortcutInfoCompatSaver getShortcutInfoSaver(Context context) {
        return new ShortcutInfoCompatSaver.NoopImpl();
    }

    public static List getShortcutInfoListeners(Context context) {
        ArrayList listeners = new ArrayList();
        Intent intent = new Intent(LISTENER_ACTION).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
            Bundle metaData = info.activityInfo != null ? info.activityInfo.metaData : null;
            String name = metaData != null ? metaData.getString(LISTENER_META) : null;
            if (name != null) {
                listeners.add(name);
            }
        }
        return listeners;
    }
}
