package app.dispatch2;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The views of the gamification help screen: its root, the loading indicator and the page's WebView. */
public final class GamificationHelpBinding {
    public final CoordinatorLayout root;
    public final CircularProgressIndicator primary;
    public final WebView secondary;

    public GamificationHelpBinding(CoordinatorLayout root, CircularProgressIndicator primary, WebView secondary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }
}
