/*
 * Binds one ticket reply row to a reply item state and a list view model through the
 * player-controls binding. The item supplies the two button icons, artwork visibility, file name
 * and size, time texts and subtitle, and five ClickHandler listeners dispatch taps into onClick.
 * Taps on the attachment icon or its two texts open the attachment, and the two image buttons
 * launch a like or dislike review on the view model's scope with the row's selected position. No
 * flows are observed: setters set dirty bits, and executeBindings rebinds from the item alone,
 * while the view model is read only when a click arrives.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;
import com.jaltetec.didgah.customerportal.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.files.FileUiState;
import app.reply.ReplyReviewType;
import app.ticket.reply.ListViewModel;
import app.ticket.reply.ReplyReviewLaunch;
import app.ticket.reply.TicketReplyItemUiState;
import app.ticket2.StringPair;
import app.ui2.UiHelpersKt;
import app.click.ClickCallback;
import app.click.ClickHandler;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReviewItemBindingImpl extends PlayerControlsBinding implements ClickCallback {

    /**
     * Ids for two barriers and the progress bar, at slots 10 to 12; slot 11 is also handed to the
     * base as its progress indicator.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Listeners built in the constructor and attached to their views only on a full rebind.
     */
    public final ClickHandler mboundView6;

    public final ClickHandler mboundView7;

    public final ClickHandler mboundView8;

    public final ClickHandler mboundView9;

    public final ClickHandler iconClickHandler;

    /**
     * Bits: 2 item set, 4 view model set, 8 full rebind; 16 and 32 are added during a pass to
     * record whether the item had an attachment.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.top_barrier, 10);
        sparseIntArray.put(R.id.progressBar, 11);
        sparseIntArray.put(R.id.action_barrier, 12);
    }

    public ReviewItemBindingImpl(View view) {
        // Thirteen slots: the root, nine tagged views and three id-only views.
        this(view, mapBindings(null, view, 13, null, VIEW_ID_MAP));
    }

    private ReviewItemBindingImpl(View view, Object[] objArr) {
        super(view, (ImageButton) objArr[9], (ImageButton) objArr[8], (ShapeableImageView) objArr[1], (ImageView) objArr[4], (CircularProgressIndicator) objArr[11], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[7]);
        this.dirtyFlags = -1L;
        this.previousButton.setTag(null);
        this.playButton.setTag(null);
        this.artwork.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.currentTimeText.setTag(null);
        this.totalTimeText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The ids match the branches of onClick. The icon uses 1, titleText 2, artistText
        // 3, playButton 4 and previousButton 5.
        this.mboundView6 = new ClickHandler(this, 4);
        this.mboundView7 = new ClickHandler(this, 2);
        this.mboundView8 = new ClickHandler(this, 5);
        this.mboundView9 = new ClickHandler(this, 3);
        this.iconClickHandler = new ClickHandler(this, 1);
        // Bit 8 alone makes the first pass attach the click handlers created above and fill every
        // item view.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        ListViewModel listViewModel;
        View view = getRoot();
        // Ids 1 to 3 all open the attachment with the root view's context, the item and the
        // selected position, and do nothing unless both the view model and the item are set.
        if (i == 1) {
            ListViewModel listViewModel2 = this.stateModel;
            TicketReplyItemUiState replyItemUiState = this.itemModel;
            if (listViewModel2 != null && replyItemUiState != null) {
                listViewModel2.openAttachment(view.getContext(), replyItemUiState, this.selectedPosition);
                return;
            }
            return;
        }
        if (i == 2) {
            ListViewModel listViewModel3 = this.stateModel;
            TicketReplyItemUiState replyItemUiState2 = this.itemModel;
            if (listViewModel3 != null && replyItemUiState2 != null) {
                listViewModel3.openAttachment(view.getContext(), replyItemUiState2, this.selectedPosition);
            }
        } else if (i == 3) {
            ListViewModel listViewModel4 = this.stateModel;
            TicketReplyItemUiState replyItemUiState3 = this.itemModel;
            if (listViewModel4 != null && replyItemUiState3 != null) {
                listViewModel4.openAttachment(view.getContext(), replyItemUiState3, this.selectedPosition);
            }
        } else if (i != 4) {
            if (i != 5 || (listViewModel = this.stateModel) == null) {
                return;
            }
            // The position is read at click time, so the most recently set value is the one
            // reviewed.
            int intValue = this.selectedPosition;
            TicketReplyItemUiState replyItemUiState4 = this.itemModel;
            ReplyReviewType replyReviewType = ReplyReviewType.DISLIKE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyItemUiState4, "ticketReplyItemUiState");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyReviewType, "review");
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(listViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplyReviewLaunch(listViewModel, replyItemUiState4, replyReviewType, intValue, null));
        } else {
            ListViewModel listViewModel5 = this.stateModel;
            if (listViewModel5 == null) {
                return;
            }
            int intValue2 = this.selectedPosition;
            TicketReplyItemUiState replyItemUiState5 = this.itemModel;
            ReplyReviewType replyReviewType2 = ReplyReviewType.LIKE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyItemUiState5, "ticketReplyItemUiState");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyReviewType2, "review");
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(listViewModel5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplyReviewLaunch(listViewModel5, replyItemUiState5, replyReviewType2, intValue2, null));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TicketReplyItemUiState replyItemUiState = this.itemModel;
        // 10 = 8|2: item set or full rebind. A change to the view model alone (bit 4) matches no
        // mask here, so it updates no views and takes effect at the next click.
        long itemDirty = j & 10;
        boolean artworkVisible;
        int playIconRes;
        String subtitle;
        String fileName;
        String fileSize;
        String timeValue;
        int previousIconRes;
        boolean hasAttachment;
        boolean noAttachment;
        if (itemDirty != 0) {
            FileUiState fileUiState;
            StringPair stringPair;
            // A null item leaves every value at its default, which hides the attachment views,
            // clears every text and sets both icons to resource 0.
            if (replyItemUiState != null) {
                artworkVisible = replyItemUiState.artworkVisible;
                playIconRes = replyItemUiState.iconRes;
                subtitle = replyItemUiState.text;
                fileUiState = replyItemUiState.attachment;
                stringPair = replyItemUiState.timeInfo;
                previousIconRes = replyItemUiState.otherIconRes;
            } else {
                previousIconRes = 0;
                fileUiState = null;
                stringPair = null;
                artworkVisible = false;
                playIconRes = 0;
                subtitle = null;
            }
            if (fileUiState != null) {
                fileName = fileUiState.fileName;
                fileSize = fileUiState.fileSize;
            } else {
                fileSize = null;
                fileName = null;
            }
            noAttachment = fileUiState == null;
            hasAttachment = fileUiState != null;
            if (itemDirty != 0) {
                // Bit 32 marks a missing attachment and lets the total time be read below; bit 16
                // marks an attachment.
                j |= noAttachment ? 32L : 16L;
            }
            if (stringPair != null) {
                timeValue = stringPair.value;
            } else {
                timeValue = null;
            }
        } else {
            fileSize = null;
            timeValue = null;
            hasAttachment = false;
            fileName = null;
            previousIconRes = 0;
            noAttachment = false;
            artworkVisible = false;
            playIconRes = 0;
            subtitle = null;
        }
        // Total time shows only without an attachment. For example, an item with totalTime and no
        // attachment shows it, while the same item with an attachment gets null; outside an item
        // pass it is also forced null.
        String totalTime = (j & 32) != 0 && replyItemUiState != null ? replyItemUiState.totalTime : null;
        long itemDirtyAfter = j & 10;
        if (itemDirtyAfter == 0 || !noAttachment) {
            totalTime = null;
        }
        // Only a full rebind attaches the click handlers and gives the artwork the fallback
        // drawable, passing a null base64 string.
        if ((j & 8) != 0) {
            this.previousButton.setOnClickListener(this.mboundView8);
            this.playButton.setOnClickListener(this.mboundView6);
            ShapeableImageView shapeableImageView = this.artwork;
            UiHelpersKt.setImageFromBase64(shapeableImageView, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(shapeableImageView.getContext(), 2131230912));
            this.icon.setOnClickListener(this.iconClickHandler);
            this.titleText.setOnClickListener(this.mboundView7);
            this.artistText.setOnClickListener(this.mboundView9);
        }
        if (itemDirtyAfter != 0) {
            this.previousButton.setImageResource(previousIconRes);
            this.playButton.setImageResource(playIconRes);
            UiHelpersKt.setVisibilityAnimated(this.artwork, artworkVisible);
            // hasAttachment toggles the icon and both file texts together, so they appear and
            // disappear as a group.
            UiHelpersKt.setVisible(this.icon, hasAttachment);
            TextViewBindingAdapter.setText(this.titleText, fileName);
            UiHelpersKt.setVisible(this.titleText, hasAttachment);
            TextViewBindingAdapter.setText(this.artistText, fileSize);
            UiHelpersKt.setVisible(this.artistText, hasAttachment);
            TextViewBindingAdapter.setText(this.currentTimeText, timeValue);
            TextViewBindingAdapter.setText(this.totalTimeText, totalTime);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final void setItemModel(TicketReplyItemUiState replyItemUiState) {
        this.itemModel = replyItemUiState;
        synchronized (this) {
            // The typed setters set one bit and notify a property change, which setVariable does
            // not.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setStateModel(ListViewModel listViewModel) {
        this.stateModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        requestRebind();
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
        // Each branch assigns the field directly and calls invalidateAll, so any variable change
        // rebinds everything and reattaches the click handlers, without notifying a property
        // change.
        if (BR.stateModel == variableId) {
            this.stateModel = (ListViewModel) variable;
            invalidateAll();
            return true;
        }
        if (BR.itemModel == variableId) {
            this.itemModel = (TicketReplyItemUiState) variable;
            invalidateAll();
            return true;
        }
        if (BR.selectedPosition == variableId) {
            // The value must be an Integer, or the cast fails.
            this.selectedPosition = (Integer) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
