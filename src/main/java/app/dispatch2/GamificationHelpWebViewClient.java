/*
 * WebView client that ends the loading phase of a help fragment: when a page finishes loading, it
 * hides the progress indicator and then makes the WebView visible.
 */
package app.dispatch2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch2.GamificationHelpBinding;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.GamificationHelpFragment;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class GamificationHelpWebViewClient extends WebViewClient {
    public final GamificationHelpFragment fragment;

    public GamificationHelpWebViewClient(GamificationHelpFragment gamificationHelpFragment) {
        this.fragment = gamificationHelpFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Both checks throw NullPointerException on a null view or url before the fragment is
        // touched.
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        GamificationHelpFragment gamificationHelpFragment = this.fragment;
        GamificationHelpBinding helpBinding = gamificationHelpFragment.binding;
        if (helpBinding != null) {
            ((CircularProgressIndicator) helpBinding.primary).hide();
            // The binding is read again before the WebView is set to 0, which is View.VISIBLE;
            // this runs for every finished page, not only the first.
            GamificationHelpBinding helpBinding2 = gamificationHelpFragment.binding;
            if (helpBinding2 != null) {
                ((WebView) helpBinding2.secondary).setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A binding that was never set throws UninitializedPropertyAccessException naming
            // binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
