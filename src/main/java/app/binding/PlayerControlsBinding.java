/*
 * Abstract holder for a player-style reply layout. It keeps two image buttons, artwork, an icon, a
 * circular progress indicator and five text views, plus the ListViewModel, TicketReplyItemUiState
 * and selected position that a subclass binds. Super gets 0 observable slots, so this class
 * observes nothing itself. Subclasses supply setItemModel and setStateModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ticket.reply.ListViewModel;
import app.ticket.reply.TicketReplyItemUiState;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final ShapeableImageView     artwork;
    public final TextView               artistText;
    public final ImageButton            playButton;
    public final CircularProgressIndicator  progressIndicator;
    public final TextView               subtitleText;
    public final ImageButton            previousButton;
    public final TextView               titleText;
    public final TextView               currentTimeText;
    public final ImageView              icon;
    public final TextView               totalTimeText;
    public      ListViewModel           stateModel;
    public      TicketReplyItemUiState  itemModel;
    /**
     * A boxed Integer, so null is a possible value and unboxing it needs a check.
     */
    public      Integer                 selectedPosition;
    public static final int             layoutVersion;

    static {
        layoutVersion = 0;
    }

    /**
     * The first ImageButton becomes previousButton and the second playButton. The ten views must
     * be passed in this exact order, because several share a type and a swap would not fail to
     * compile.
     */
    public PlayerControlsBinding(
         View view,
         ImageButton imageButton,
         ImageButton imageButton2,
         ShapeableImageView artwork,
         ImageView icon,
         CircularProgressIndicator progressIndicator,
         TextView titleText,
         TextView artistText,
         TextView currentTimeText,
         TextView totalTimeText,
         TextView subtitleText) {
        super(null, view, 0);
        this.previousButton     = imageButton;
        this.playButton         = imageButton2;
        this.artwork            = artwork;
        this.icon               = icon;
        this.progressIndicator  = progressIndicator;
        this.titleText          = titleText;
        this.artistText         = artistText;

        this.currentTimeText    = currentTimeText;
        this.totalTimeText      = totalTimeText;
        this.subtitleText       = subtitleText;
    }

    public abstract void setItemModel(TicketReplyItemUiState itemModel);

    public abstract void setStateModel(ListViewModel stateModel);
}
