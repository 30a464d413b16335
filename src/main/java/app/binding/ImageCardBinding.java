package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.notifications.NotificationItemUiState;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a NotificationItemUiState to a card: the icon resource, the checked state, a time text, a
 * body text and the body's font weight. Bit 1 marks an item change and bit 2 the first bind.
 */
public final class ImageCardBinding extends ViewDataBinding {
    public    final MaterialCardView          card;
    public    final AppCompatImageView        icon;
    public    final TextView                  subtitleText;
    public    final TextView                  titleText;
    public    NotificationItemUiState         item;
    public    long                            dirtyFlags;
    public    static final int                layoutVersion;

    static {
        layoutVersion = 0;
    }

    public ImageCardBinding(View view) {
        this(view, mapBindings(null, view, 4, null, null));
    }

    private ImageCardBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        AppCompatImageView icon = (AppCompatImageView) mapBindings[1];
        TextView           titleText    = (TextView) mapBindings[3];
        TextView           subtitleText = (TextView) mapBindings[2];
        this.icon         = icon;
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
        this.dirtyFlags   = -1;

        this.icon.setTag(null);
        this.card = (MaterialCardView) mapBindings[0];
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        String     body;
        Boolean    isNew;
        String     time;
        int        iconRes;
        int        isNewValue;
        boolean    selected;
        long       dirtyFlags;

        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationItemUiState lv  = this.item;

        body = null;
        isNew = null;
        time = null;
        // With a null item, iconRes stays 0 and selected false, and both are still written to the
        // views.
        iconRes = 0;
        isNewValue = 0;
        selected = false;
        if ( ( dirtyFlags & 3 ) != 0 ) {
            if (lv != null) {


                body    = lv.body;
                isNew    = lv.isNew;
                time    = lv.time;
                iconRes    = lv.iconRes;
                selected    = lv.selected;
            }
            // isNew is a nullable Boolean. Null counts as not new and gives font weight 0, the
            // same as false.
            if (isNew != null) {
                isNewValue = isNew.booleanValue() ? 1 : 0;
            }
            dirtyFlags |= isNewValue != 0 ? 8 : 4;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            this.icon.setImageResource(iconRes);
            this.card.setChecked(selected);
            // titleText shows the time and subtitleText shows the body.
            TextViewBindingAdapter.setText(this.titleText, time);
            TextViewBindingAdapter.setText(this.subtitleText, body);
            UiHelpersKt.setFontWeight( this.subtitleText ,  isNewValue);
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
            this.item = (NotificationItemUiState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
