/*
 * Opens a file stored under the app's internal files directory in whatever app handles its type.
 * It wraps the file in a FileProvider content URI and sends it in a VIEW intent that grants read
 * access.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public final class FileOpener implements FileOpenStrategy {

    public final String fileName;
    public final String authoritySuffix;

    public FileOpener(String str) {
        this.fileName = str;
        this.authoritySuffix = ".didgahfile.fileprovider";
    }

    @Override
    public final void open(Context context) {
        startActivity(context, createViewIntent(context));
    }

    public final Intent createViewIntent(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir(), this.fileName);
        // A missing file yields null instead of an intent.
        if (!file.exists()) {
            return null;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uriD = FileProvider.getUriForFile(context, new StringBuilder(context.getPackageName()).append(this.authoritySuffix).toString(), file);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(FileProvider.getUriForFile(context, context.getPackageName() + this.authoritySuffix, file).toString());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(...)");
        // Locale.ROOT keeps the case mapping independent of the device language; for example,
        // report.PDF gives pdf, which maps to application/pdf.
        String lowerCase = fileExtensionFromUrl.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Extensions the map does not know keep this wildcard type.
        String mimeTypeFromExtension = "*/*";
        if (singleton.hasExtension(lowerCase)) {
            String mimeTypeFromExtension2 = singleton.getMimeTypeFromExtension(lowerCase);
            if (mimeTypeFromExtension2 != null) {
                mimeTypeFromExtension = mimeTypeFromExtension2;
            }
        }
        intent.setDataAndType(uriD, mimeTypeFromExtension);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // URI.
        intent.addFlags(1);
        return intent;
    }

    public final void startActivity(Context context, Intent intent) {
        FileUtils.startIntentSafely(context, intent);
    }
}
