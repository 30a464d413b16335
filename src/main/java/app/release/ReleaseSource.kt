package app.release

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** Which app's release history the server returns. */
enum class ReleaseSource {
    CUSTOMER_PORTAL_V2,
}

/** The installed version code, compared with release version numbers. */
fun currentVersion(context: Context): Int =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
