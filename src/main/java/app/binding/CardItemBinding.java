/*
 * Binds an ImageItemModel to a card layout. The card's visibility, the Glide-loaded image and the
 * image's link click all come from the TicketsUiState in the model's uiStateFlow, while the action
 * button clears the model's image source. onFieldChange marks bit 1 when that flow emits, and
 * setVariable or invalidateAll set bit 4. executeBindings then reads and clears the flags under
 * the lock and updates the views.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.click.ClickCallback;
import app.click.ClickHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import com.bumptech.glide.util.Preconditions;
import app.ticket4.ImageItemModel;
import app.ticket4.TicketsUiState;
import app.ui2.UiHelpersKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import androidx.databinding.ViewDataBindingKtx;

public final class CardItemBinding extends CardListBaseBinding implements ClickCallback {

    /**
     * Sends one view id to slot 4, the recycler view; the other slots are found through the tags
     * that the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ClickHandler clickListener;

    /**
     * Bit 1 means the state flow emitted and bit 4 means rebind everything; the constructor
     * replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362329, 4);
    }

    public CardItemBinding(View view) {
        // The five slots are 0 the root layout, 1 the card, 2 the image, 3 the action button and 4
        // the recycler view.
        this(view, mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private CardItemBinding(View view, Object[] bindings) {
        super(view, (androidx.cardview.widget.CardView) bindings[1], (ImageButton) bindings[3], (ImageView) bindings[2], (SwipeToRefreshCustomRecyclerView) bindings[4]);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Built with this binding as its callback target and id 1, and attached to the button only
        // in a pass with bit 4 set.
        this.clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        ImageItemModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setImageSource(null);
            viewModel.loaded = true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags inside one lock keeps bits set by a concurrent change for
        // the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String linkUrl = null;
        String imageUrl = null;
        ImageItemModel viewModel = this.viewModel;
        boolean visible = false;
        // Mask 7 covers bits 1, 2 and 4. Registering slot 0 on each such pass follows the current
        // model's flow, or drops the observer when the model or flow is null; a null state leaves
        // both URLs null and the card hidden.
        if ((7L & dirtyFlags) != 0L) {
            MutableStateFlow uiStateFlow = null;
            if (viewModel != null) {
                uiStateFlow = viewModel.uiStateFlow;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            TicketsUiState ticketsUiState = null;
            if (uiStateFlow != null) {
                ticketsUiState = (TicketsUiState) uiStateFlow.getValue();
            }
            if (ticketsUiState != null) {
                linkUrl = ticketsUiState.linkUrl;
                visible = ticketsUiState.showAdvertisement;
                imageUrl = ticketsUiState.imageUrl;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            UiHelpersKt.setVisible(this.cardView, visible);
            ImageView imageView_ = this.imageView;
            String url = imageUrl;
            // A null or empty imageUrl starts no load.
            if (url != null && url.length() != 0) {
                Context context = imageView_.getContext();
                Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager compositeRequestManager = Glide.with(context);
                RequestBuilder<Drawable> loadOptions = compositeRequestManager.load(url);
                // centerCrop, then into() picks the target for the view and starts the load.
                loadOptions.centerCrop().into(imageView_);
            }
            ImageView imageView = this.imageView;
            // A non-empty link gets a handler built with id 2, the link and the view; otherwise
            // any earlier handler is removed.
            if (linkUrl != null && linkUrl.length() != 0) {
                imageView.setOnClickListener(new com.example.customrecyclerview.ClickHandler(2, linkUrl, imageView));
            } else {
                imageView.setOnClickListener(null);
            }
        }
        // Only a pass with bit 4 set attaches the button listener; state emissions alone skip it.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ui state flow, is observed; fieldId 0 marks bit 1 and returns true, and
        // anything else changes nothing.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow observed = ((StateFlow) object);
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            this.viewModel = (ImageItemModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
