/*
 * Binds a MessageItemUiState to a checkable Material card: the item's selected flag checks the
 * card, its summary and title fill the two text views, and isNew sets the subtitle's font weight.
 * setVariable stores the item and calls invalidateAll, which sets bit 2 and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and writes the views when bit 1
 * or 2 is set. Nothing is observed, so onFieldChange always reports no change.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.list.MessageItemUiState;
import app.ui2.UiHelpersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckableCardBinding extends CardTextBinding {
    public    final MaterialCardView        checkableCard;
    public    long                          dirtyFlags;
    public    static final SparseIntArray   sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id has no binding tag, so it is placed at index 3 of the mapBindings
        // array; with the root at 0 the array holds 4 slots.
        sViewsWithIds.put(2131362113, 3);
    }

    public CheckableCardBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private CheckableCardBinding(View view, Object[] mapBindings) {
        // Index 2 becomes titleText and index 1 subtitleText; the icon at index 3 is read only
        // into a local.
        super(view, (TextView) mapBindings[2], (TextView) mapBindings[1]);
        ImageView icon           = (ImageView) mapBindings[3];
        this.dirtyFlags     = -1;
        this.checkableCard = (MaterialCardView) mapBindings[0];
        // Clearing the tags removes the layout's binding tags once the views are mapped.
        this.checkableCard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 marks a full rebind, so the first executeBindings pass writes every view even
            // before an item is set; with a null item the card is unchecked and both texts are
            // null.
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        long       dirtyFlags;
        String     summary;
        boolean    selected;
        String     title;
        boolean    isNew;

        // Flags are read and zeroed in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageItemUiState lv  = this.item;

        isNew = false;
        selected = false;
        title = null;
        summary = null;
        // Mask 3 covers bit 1 and bit 2 (full invalidation); with a null item the defaults above
        // are written.
        if ( ( dirtyFlags & 3 ) != 0 ) {
            if (lv != null) {


                summary    = lv.summary;
                selected    = lv.selected;
                title    = lv.title;
                isNew    = lv.isNew;
            }
            dirtyFlags |= isNew ? 8 : 4;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            this.checkableCard.setChecked(selected);
            TextViewBindingAdapter.setText(this.titleText, summary);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            // isNew maps to weight 1 and anything else to 0; for example, isNew true gives
            // setFontWeight(subtitleText, 1).
            UiHelpersKt.setFontWeight( this.subtitleText ,  isNew ? 1 : 0);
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
            this.item = (MessageItemUiState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
