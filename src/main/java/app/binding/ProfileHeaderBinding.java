package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.profile.ProfileItem;
import app.ui2.UiHelpersKt;
import app.util.AppUtils;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ProfileItem to a header with an image, a title and a subtitle, and pads the root by the
 * status bar height. In dirtyFlags, bit 1 marks an item change and bit 2 the first bind.
 */
public final class ProfileHeaderBinding extends ViewDataBinding {
    public    final ShapeableImageView  image;
    public    final TextView            subtitle;
    public    final LinearLayout        root;
    public    final TextView            title;
    public    long                      dirtyFlags;
    public    ProfileItem               item;
    public    static final int          layoutVersion;

    static {
        layoutVersion = 0;
    }

    public ProfileHeaderBinding(View view) {
        this(view, mapBindings(null, view, 4, null, null));
    }

    private ProfileHeaderBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        ShapeableImageView image = (ShapeableImageView) mapBindings[1];
        TextView           title    = (TextView) mapBindings[3];
        TextView           subtitle = (TextView) mapBindings[2];
        this.image    = image;
        this.title    = title;
        this.subtitle = subtitle;
        // -1 sets every bit, and the locked write below then replaces it.
        this.dirtyFlags = -1;

        this.image.setTag(null);
        this.root = (LinearLayout) mapBindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 alone is enough for the first pass to run both the item block (mask 3) and the
            // padding block.
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        String     subtitle;
        String     title;
        String     image;
        long       dirtyFlags;

        // Read and clear under the lock, so a bit set while views are being updated is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileItem lv      = this.item;

        title = null;
        subtitle = null;
        image = null;
        // With a null item all three values stay null, and those nulls are still pushed to the
        // views below.
        if ( ( ( dirtyFlags & 3 ) != 0 ) &&  (lv != null) ) {


            image = lv.image;
            title    = lv.title;
            subtitle    = lv.subtitle;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            UiHelpersKt.setImageFromBase64( this.image ,  image,
                                                 AppUtils.loadDrawable( this.image.getContext(), 2131230912 ) );
            TextViewBindingAdapter.setText( this.title ,  title);
            TextViewBindingAdapter.setText( this.subtitle ,  subtitle);
        }
        if ( ( dirtyFlags & 2 ) != 0 ) {
            // pad the root by the status bar height
            LinearLayout view = this.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter( view  , "view" );
            // getIdentifier returns 0 when the platform has no such dimen, so the top padding
            // falls back to 0.
            int idStatusBarHeight = view .getResources().getIdentifier( "status_bar_height" ,  "dimen" ,  "android" );
            int statusBarHeight =  0;
            if (idStatusBarHeight > 0) {
                statusBarHeight = view .getResources().getDimensionPixelSize( idStatusBarHeight );
            } else {
                statusBarHeight = 0;
            }
            // Only the top padding is replaced, not added to, so a repeated pass does not stack
            // the inset.
            view .setPaddingRelative( view .getPaddingStart(), statusBarHeight,
                                                                   view .getPaddingEnd(), view .getPaddingBottom() );
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            this.item = (ProfileItem) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
