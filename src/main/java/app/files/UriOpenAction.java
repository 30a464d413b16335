/*
 * Opens a file URI in another app. createIntent builds an ACTION_VIEW intent for the URI and MIME
 * type, and open hands it to FileUtils.startIntentSafely, which shows a toast when no app can
 * handle it.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriOpenAction implements FileOpenStrategy {
    public final String mimeType;
    public final Uri uri;

    public UriOpenAction(Uri uri, String mimeType) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override // app.files.FileOpenStrategy
    public final void open(Context context) {
        openIntent(context, createIntent(context));
    }

    public final Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // setFlags replaces all flags, so it must run before addFlags; in the reverse order the
        // added flag would be lost.
        intent.setFlags(268435456);
        intent.setDataAndType(this.uri, this.mimeType);
        intent.addFlags(1);
        return intent;
    }

    public final void openIntent(Context context, Intent intent) {
        FileUtils.startIntentSafely(context, intent);
    }
}
