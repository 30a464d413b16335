/*
 * Forwards package signing and version queries to the matching platform methods, one static method
 * per call, with no checks or state of its own; every argument is the receiver or is passed
 * through unchanged.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Static wrappers around package signing APIs.
 */
public abstract class SignatureCompat {
    public static Signature[] getApkContentsSigners(android.content.pm.SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Signature[] getSigningCertificateHistory(android.content.pm.SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    public static boolean hasMultipleSigners(android.content.pm.SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * Returns the package manager's answer for whether the named package holds the given
     * certificate bytes under the given type.
     */
    public static boolean hasSigningCertificate(
            PackageManager packageManager, String packageName, byte[] certificate, int type) {
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }
}
