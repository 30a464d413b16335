package packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package information of an installed package, read without the checked lookup exception. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The package's information; an unknown package throws IllegalStateException. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Package not installed: " + packageName, e);
        }
    }
}
