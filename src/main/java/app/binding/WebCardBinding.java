package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.message.detail.MessageDetailUiState;
import app.message.detail.MessageDetailViewModel;
import app.state.FormUiState;
import app.ui2.UiHelpersKt;
import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.ViewDataBindingKtx;

/**
 * Shows a message detail: the container when a form is present, the progress indicator while
 * loading without a form, and the web view with htmlDescription. Mask 7 covers bit 1 (a
 * uiStateFlow change), bit 2 and bit 4 (the first bind).
 */
public final class WebCardBinding extends WebContentBinding {
    public long                        dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The compose view is found through this table at index 4.
        sViewsWithIds.put(2131362062, 4);
    }

    public WebCardBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private WebCardBinding(View view, Object[] mapBindings) {
        super(view, container, composeView, progressIndicator, webView);
        ConstraintLayout                container         = (ConstraintLayout) mapBindings[3];
        ComposeView                     composeView       = (ComposeView) mapBindings[4];
        CircularProgressIndicator       progressIndicator = (CircularProgressIndicator) mapBindings[2];
        WebView                         webView = (WebView) mapBindings[1];
        this.dirtyFlags = -1;
        this.container.setTag(null);

         MaterialCardView card    = (MaterialCardView) mapBindings[0];
        card.setTag(null);
        this.progressIndicator.setTag(null);
        this.webView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 alone falls inside mask 7, so the first pass runs the whole bind.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        StateFlow                                            uiStateFlow;
        long                                            dirtyFlags;

        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MessageDetailViewModel  lv    = this.viewModel;
        MessageDetailUiState    value   = null;
        boolean                 isLoading   = false;
        FormUiState             formUiState = null;
        String                  html    = null;
        boolean                 notLoading  = false;
        boolean                 boolContent = false;

        if ( ( dirtyFlags & 7 ) != 0 ) {
            if (lv != null) uiStateFlow = lv.uiStateFlow ;
            else uiStateFlow = null;

            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            if (uiStateFlow != null) value = (MessageDetailUiState) uiStateFlow.getValue() ;
            if (value != null) {
                isLoading    = value.loading;
                formUiState = value.formUiState;
                html    = value.htmlDescription;
            }
            // Here 0x40 is set exactly when isLoading, and the showProgress test below reads it
            // from this local copy.
            dirtyFlags |= ( isLoading ? 0x40 : 0x20 );
            notLoading = !isLoading;
            boolContent = formUiState != null;
            dirtyFlags |= ( !isLoading ? 0x10 : 0x8 );
        }

        // the web view shows while not loading or once a form is present
        boolean showWebView = ( dirtyFlags & 7L ) != 0L && ( notLoading || boolContent );

        // the progress indicator shows only while loading without a form
        boolean showProgress = false;
        if (( dirtyFlags & 7L) != 0L && isLoading) {
            showProgress = ( dirtyFlags & 0x40L ) != 0L && formUiState == null;
        }

        // Example: loading without a form hides the container and the web view and shows the
        // progress indicator. Loading with a form shows the container and the web view and hides
        // the progress indicator. Not loading shows the web view and hides the progress indicator.
        if (( dirtyFlags & 7L) != 0L) {
            UiHelpersKt.setVisible( this.container, boolContent);
            UiHelpersKt.setVisibilityAnimated( this.progressIndicator, showProgress);
            WebView v1WebView = this.webView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v1WebView, "view");
            if (html != null && html.length() != 0) {
                v1WebView.loadDataWithBaseURL(
                        "file:///android_asset/", html,
                        "text/html", "utf-8", null);
            }
            UiHelpersKt.setVisibilityAnimated( this.webView, showWebView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            return (dirtyFlags != 0);

        }
    }

    /**
     * Only id 0 with flags 0 sets bit 1 and returns true. Any other pair returns false and marks
     * nothing.
     */
    @Override
    public final boolean onFieldChange(int id, Object obj, int flags) {
        if (id != 0) {
            return false;
        } else if (flags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (MessageDetailViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
