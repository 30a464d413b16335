/*
 * Declares the abstract data-binding base for a reply list item: a shapeable avatar image, three
 * image views, a circular progress indicator and five text views, plus a reply item and a list
 * view model held in public fields. Only the view model setter is abstract, so a subclass must
 * implement how setting it reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ticket.reply.ListViewModel;
import reply.ReplyItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ShapeableImageView avatarImage;
    public final ImageView fileIcon;
    public final ImageView sendingIcon;
    public final ImageView failedIcon;
    public final CircularProgressIndicator progressIndicator;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final TextView authorView;
    public final TextView countView;
    public final TextView statusView;
    public ReplyItem item;
    public ListViewModel viewModel;

    public ReviewItemBinding(View view, ShapeableImageView shapeableImageView,
                             ImageView imageView, ImageView imageView2, ImageView imageView3,
                             CircularProgressIndicator circularProgressIndicator, TextView textView,
                             TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // No observed-field slots are reserved, so no local observer in this base delivers changes
        // to onFieldChange.
        super(null, view, 0);
        this.avatarImage = shapeableImageView;
        this.fileIcon = imageView;
        this.sendingIcon = imageView2;
        this.failedIcon = imageView3;
        this.progressIndicator = circularProgressIndicator;
        this.fileNameView = textView;
        this.fileSizeView = textView2;
        this.authorView = textView3;
        this.countView = textView4;
        this.statusView = textView5;
    }

    public abstract void setViewModel(ListViewModel listViewModel);
}
