/*
 * Abstract holder for the message detail layout. It keeps the container, a ComposeView, the
 * progress indicator and the web view, plus the MessageDetailViewModel a subclass binds. The 1
 * passed to super reserves one observable slot, which WebCardBinding fills with the view model's
 * uiStateFlow.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.message.detail.MessageDetailViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    public    final ConstraintLayout                 container;
    public    final ComposeView                      composeView;
    public    final CircularProgressIndicator        progressIndicator;
    public    final WebView                          webView;
    /**
     * Null until a subclass's setVariable stores it; the bind pass must handle the null case, as
     * WebCardBinding does.
     */
    public    MessageDetailViewModel                 viewModel;
    public    static final int                       layoutVersion;

    static {
        layoutVersion = 0;
    }

    public WebContentBinding(
         View view,
         ConstraintLayout container,
         ComposeView composeView,
         CircularProgressIndicator progressIndicator,
         WebView webView) {
        super(null, view, 1);
        this.container         = container;
        this.composeView       = composeView;
        this.progressIndicator = progressIndicator;
        this.webView           = webView;
    }
}
