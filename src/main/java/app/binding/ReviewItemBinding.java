package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ticket.reply.ListViewModel;
import app.ticket.reply.ReplyItemUiState;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

/**
 * The views are fixed at construction. Only viewModel has an abstract setter; item has none.
 */
public abstract class ReviewItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ShapeableImageView avatar;
    public final ImageView likeButton;
    public final ImageView dislikeButton;
    public final ImageView shareButton;
    public final CircularProgressIndicator progress;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView bodyText;
    public final TextView countText;
    public final TextView statusText;
    public ReplyItemUiState item;
    public ListViewModel viewModel;

    /**
     * Arguments are stored by position, so callers must pass the views in this exact order. The
     * three ImageViews and five TextViews share a type, so a swap would still compile.
     */
    public ReviewItemBinding(View view, ShapeableImageView shapeableImageView,
                             ImageView imageView, ImageView imageView2, ImageView imageView3,
                             CircularProgressIndicator circularProgressIndicator, TextView textView,
                             TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(null, view, 0);
        this.avatar = shapeableImageView;
        this.likeButton = imageView;
        this.dislikeButton = imageView2;
        this.shareButton = imageView3;
        this.progress = circularProgressIndicator;
        this.nameText = textView;
        this.dateText = textView2;
        this.bodyText = textView3;
        this.countText = textView4;
        this.statusText = textView5;
    }

    public abstract void setViewModel(ListViewModel listViewModel);
}
