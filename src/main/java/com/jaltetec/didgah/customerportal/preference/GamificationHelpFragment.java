/*
 * Shows a help page in a WebView inside a fragment. onCreateView inflates the layout, finds a
 * progress indicator and a WebView by id, and stores both in a binding together with the root.
 * onViewCreated then loads a fixed page into the WebView and attaches a client that is given this
 * fragment. The binding is set in onCreateView and read in onViewCreated, so the view must be
 * created before the page is loaded.
 */
package com.jaltetec.didgah.customerportal.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dispatch2.GamificationHelpBinding;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.GamificationHelpWebViewClient;

public final class GamificationHelpFragment extends Fragment {
    public GamificationHelpBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent, so the container argument is never used and the
        // root is returned as it is.
        View view = getLayoutInflater().inflate(2131558460, null, false);
        // missingId always holds the id being looked up, so a failed lookup reports the view that
        // was absent.
        int missingId = 2131362312;
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131362312);
        if (indicator != null) {
            missingId = 2131362566;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131362566);
            if (webView != null) {
                CoordinatorLayout root = (CoordinatorLayout) view;
                this.binding = new GamificationHelpBinding(root, indicator, webView);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached when either child view is null; for example, if the indicator is found but the
        // WebView is not, missingId still holds the WebView's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each read of the binding throws an UninitializedPropertyAccessException if onCreateView
        // has not assigned it.
        GamificationHelpBinding taggedHolder = this.binding;
        if (taggedHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WebView) taggedHolder.secondary).loadUrl("https://support.portal.example/static-pages/gamification-help.html");
        GamificationHelpBinding taggedHolder2 = this.binding;
        if (taggedHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WebView) taggedHolder2.secondary).setWebViewClient(new GamificationHelpWebViewClient(this));
    }
}
