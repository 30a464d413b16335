/*
 * Abstract holder for a screen with a shimmer placeholder. It keeps a material button, an image, a
 * ShimmerFrameLayout, a circular progress indicator, a nested scroll view and two text views, plus
 * the AvatarViewModel a subclass binds. The 2 passed to super reserves two observable slots for
 * the subclass's registrations.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dispatch2.AvatarViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBinding extends ViewDataBinding {
    public    final MaterialButton                    button;
    public    final ShapeableImageView                image;
    public    final ShimmerFrameLayout                shimmerLayout;
    public    final CircularProgressIndicator         loading;
    public    final NestedScrollView                  scrollView;
    public    final TextView                          subtitle;
    public    final TextView                          title;
    public    AvatarViewModel                         viewModel;
    public    static final int                        layoutVersion;

    static {
        layoutVersion = 0;
    }

    /**
     * The first TextView becomes subtitle and the second title, so callers must pass them in that
     * order; both share a type, and a swap would compile.
     */
    public ShimmerBinding(
         View view,
         MaterialButton materialButton,
         ShapeableImageView image,
         ShimmerFrameLayout shimmerFrameLayout,
         CircularProgressIndicator loading,
         NestedScrollView scrollView,
         TextView textView,
         TextView textView2) {
        super(null, view, 2);
        this.button  = materialButton;
        this.image   = image;
        this.shimmerLayout = shimmerFrameLayout;
        this.loading = loading;

        this.scrollView = scrollView;
        this.subtitle   = textView;
        this.title      = textView2;
    }
}
