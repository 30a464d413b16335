/*
 * Binds an avatar settings card to the two StateFlows of an avatar view model. The avatar flow
 * drives the image and the shimmer placeholder, and the panel flow drives the button, loading
 * indicator, scroll content, title and description. Flow callbacks set dirty bits 1 and 2, and a
 * new view model forces a full rebind with bit 8. executeBindings reads and clears the bits and
 * updates only the views whose mask matches.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.dispatch2.SettingsUiState;
import app.dispatch2.AvatarUiState;
import app.dispatch2.AvatarViewModel;
import app.ui2.UiHelpersKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LoadingCardBindingImpl extends ShimmerBinding  {

    /**
     * Ids for the divider and image placeholder, placed in slots 8 and 9 of the ten-slot binding
     * array.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bits: 1 avatar flow, 2 panel flow, 8 full rebind; mask 13 (8|4|1) gates the avatar views and
     * 14 (8|4|2) the panel views.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(com.jaltetec.didgah.customerportal.R.id.shimmerDivider, 8);
        sparseIntArray.put(com.jaltetec.didgah.customerportal.R.id.shimmerImage, 9);
    }

    public LoadingCardBindingImpl(View view) {
        this(view, mapBindings(null, view, 10, null, VIEW_ID_MAP));
    }

    private LoadingCardBindingImpl(View view, Object[] objArr) {
        super(view, (MaterialButton) objArr[7], (ShapeableImageView) objArr[4], (ShimmerFrameLayout) objArr[3], (CircularProgressIndicator) objArr[1], (NestedScrollView) objArr[2], (TextView) objArr[6], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.image.setTag(null);
        this.shimmerLayout.setTag(null);
        ((MaterialCardView) objArr[0]).setTag(null);
        this.loading.setTag(null);
        this.scrollView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Starting at 8 makes the first pass match both masks and register both flows.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AvatarViewModel avatarViewModel = viewModel;
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        // Defaults hold when the model, a flow or its value is null: no avatar string, no texts,
        // nothing loading, and the scroll content shown.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                StateFlow mutableStateFlow = avatarViewModel != null ? avatarViewModel.avatarStateFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mutableStateFlow);
                AvatarUiState avatarUiState = mutableStateFlow != null ? (AvatarUiState) mutableStateFlow.getValue() : null;
                if (avatarUiState != null) {
                    z2 = avatarUiState.loading;
                    str3 = avatarUiState.avatar;
                }
            }
            if ((j & 14) != 0) {
                StateFlow mutableStateFlow2 = avatarViewModel != null ? avatarViewModel.uiStateFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mutableStateFlow2);
                SettingsUiState avatarPanelState = mutableStateFlow2 != null ? (SettingsUiState) mutableStateFlow2.getValue() : null;
                if (avatarPanelState != null) {
                    // The button is passed to setLoading with loading set whenever the panel
                    // reports buttonEnabled false.
                    z3 = !avatarPanelState.buttonEnabled;
                    str = avatarPanelState.title;
                    str2 = avatarPanelState.description;
                    z = avatarPanelState.isLoading;
                }
                // The progress indicator and the scroll content are toggled as opposites; for
                // example, isLoading true shows the indicator and hides the content.
                z4 = !z;
            }
        }
        boolean z5 = z2;
        if ((14 & j) != 0) {
            UiHelpersKt.setLoading(this.button, this.button.getResources().getString(2132017368), z3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.button.getContext(), 2131230950));
            UiHelpersKt.setVisibilityAnimated(this.loading, z);
            UiHelpersKt.setVisibilityAnimated(this.scrollView, z4);
            TextViewBindingAdapter.setText(this.title, str);
            TextViewBindingAdapter.setText(this.subtitle, str2);
        }
        if ((j & 13) != 0) {
            ShapeableImageView shapeableImageView = this.image;
            // The avatar string is handed to setImageFromBase64 together with a fallback drawable
            // resource.
            UiHelpersKt.setImageFromBase64(shapeableImageView, str3, androidx.appcompat.content.res.AppCompatResources.getDrawable(shapeableImageView.getContext(), 2131230912));
            ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shimmerFrameLayout, "view");
            // While loading, the shimmer is shown only if it is not already visible, and started
            // only if it is not running and the view is attached to a window; the returns end the
            // pass because nothing follows this block.
            if (z5) {
                if (!shimmerFrameLayout.isShimmerVisible()) {
                    shimmerFrameLayout.showShimmer(false);
                    ShimmerFrameLayout shimmerDrawable = shimmerFrameLayout;
                    boolean valueAnimator = shimmerDrawable.isShimmerStarted();
                    if (!valueAnimator && shimmerDrawable.isAttachedToWindow()) {
                        shimmerDrawable.startShimmer();
                        return;
                    }
                    return;
                }
                return;
            } else if (shimmerFrameLayout.isShimmerVisible()) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                shimmerFrameLayout.invalidate();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the avatar flow and slot 1 the panel flow; only change id 0 sets a bit and
        // asks for a rebind.
        if (i == 0) {
            StateFlow loadingFlow = (StateFlow) obj;
            return onChangeLoadingState(i2);
        }
        if (i != 1) {
            return false;
        }
        StateFlow observableFlow = (StateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Replacing the view model calls invalidateAll, so every view is rebound and both
        // registrations move to the new flows; no property change is notified.
        if (BR.viewModel == variableId) {
            this.viewModel = (AvatarViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
