package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.profile.ProfileItem;
import app.ui2.UiHelpersKt;
import app.util.AppUtils;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the image of a ProfileItem. Bit 1 marks an item change and bit 2 the first bind, and mask
 * 3 covers both.
 */
public final class ItemImageBinding extends ViewDataBinding {
    public    final ShapeableImageView  image;
    public    long                      dirtyFlags;
    public    ProfileItem               item;
    public    static final int          layoutVersion;

    static {
        layoutVersion = 0;
    }

    public ItemImageBinding(View view) {
        this(view, mapBindings(null, view, 2, null, null));
    }

    private ItemImageBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        ShapeableImageView image = (ShapeableImageView) mapBindings[1];
        this.image    = image;
        this.dirtyFlags = -1;

        this.image.setTag(null);
        ((FrameLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 alone makes the first pass bind the image, even before any item is set.
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        long       dirtyFlags;
        String     image;

        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileItem lv      = this.item;

        image = null;
        // With a null item the image value stays null, but the view is still updated below.
        if ( ( ( dirtyFlags & 3 ) != 0 ) &&  (lv != null) ) {


            image = lv.image;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            UiHelpersKt.setImageFromBase64( this.image ,  image,
                                                 AppUtils.loadDrawable( this.image.getContext(), 2131230912 ) );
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

    /**
     * Stores the item and sets bit 1 under the lock, so the next d() pass refreshes the image.
     */
    public final void setItem( ProfileItem profileItem) {
        this.item = profileItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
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
