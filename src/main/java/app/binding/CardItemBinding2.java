/*
 * Binds one ticket list card to a TicketItemUiState. setVariable stores the item and marks the
 * binding dirty, and executeBindings later copies the item's title, product title, date, status
 * color, product icon and selected flag onto the card's views. Pending flags are read and cleared
 * under the object's lock, so a change that arrives during a bind is kept for the next pass.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ticket4.TicketItemUiState;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardItemBinding2 extends ViewDataBinding {
    public static final int sNoIncludes;
    public final ShapeableImageView mImageLeft;
    public final ShapeableImageView mImageRight;
    public TicketItemUiState mItem;
    /**
     * Bit set of pending work, tested in executeBindings through mask 3; the constructor and
     * invalidateAll store 2, which falls inside that mask.
     */
    public long mDirtyFlags;
    public final MaterialCardView mCardView;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mDateText;

    static {
        sNoIncludes = 0;
    }

    public CardItemBinding2(View view) {
        // mapBindings collects the six tagged views of the layout into an array, with the card at
        // index 0, and the private constructor casts them into the fields.
        this(view, mapBindings(null, view, 6, null, null));
    }

    private CardItemBinding2(View view, Object[] objArr) {
        super(null, view, 0);
        mImageLeft = (ShapeableImageView) objArr[1];
        mImageRight = (ShapeableImageView) objArr[2];
        mTitleText = (TextView) objArr[5];
        mSubtitleText = (TextView) objArr[3];
        mDateText = (TextView) objArr[4];
        mDirtyFlags = -1L;
        mImageLeft.setTag(null);
        mImageRight.setTag(null);
        mCardView = (MaterialCardView) objArr[0];
        mCardView.setTag(null);
        mTitleText.setTag(null);
        mSubtitleText.setTag(null);
        mDateText.setTag(null);
        // Tags are cleared once the views are looked up, and a rebind is requested at the end, so
        // the views show the current item, possibly null, as soon as the binding runs.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String createDate;
        String productTitle;
        String ticketTitle;
        boolean selected;
        int productIcon;
        int statusColor;
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so flags another thread sets after this
        // point survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TicketItemUiState ticketItemUiState = mItem;
        long itemDirty = dirtyFlags & 3L;
        // A null item with the dirty bit set still takes the update branch below, so the card gets
        // null texts, resource 0 and an unchecked state rather than keeping its old values.
        if (itemDirty == 0 || ticketItemUiState == null) {
            ticketTitle = null;
            productTitle = null;
            createDate = null;
            selected = false;
            productIcon = 0;
            statusColor = 0;
        } else {
            ticketTitle = ticketItemUiState.ticketTitle;
            statusColor = ticketItemUiState.statusColor;
            productTitle = ticketItemUiState.productTitle;
            productIcon = ticketItemUiState.productIcon;
            createDate = ticketItemUiState.createDate;
            selected = ticketItemUiState.selected;
        }
        if (itemDirty != 0) {
            mImageLeft.setStrokeColorResource(statusColor);
            mImageRight.setImageResource(productIcon);
            mCardView.setChecked(selected);
            TextViewBindingAdapter.setText(mTitleText, ticketTitle);
            TextViewBindingAdapter.setText(mSubtitleText, productTitle);
            TextViewBindingAdapter.setText(mDateText, createDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; false for any other id tells the caller the variable
        // is not used here. A value of another type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            this.mItem = (TicketItemUiState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
