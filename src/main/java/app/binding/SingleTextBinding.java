/*
 * Binds a ReleaseUiState to one TextView: the item's change-set text fills it and isNew sets its
 * font weight. setVariable stores the item and calls invalidateAll, which sets bit 2 and requests
 * a rebind. executeBindings copies and clears the flags under the lock and writes the view when
 * bit 1 or 2 is set.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.TextView;

import app.release.ReleaseUiState;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding extends ViewDataBinding {
    public    ReleaseUiState   item;
    public    long             dirtyFlags;
    public    final TextView         textView;
    public    static final int       layoutVersion;

    static {
        layoutVersion = 0;
    }

    /**
     * The view is passed in directly, and this constructor neither maps tags nor requests a
     * rebind. dirtyFlags starts at 0, so nothing is written until setVariable or invalidateAll
     * runs.
     */
    public SingleTextBinding(View view, TextView textView) {
        super(null, view, 0);
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        boolean isNew;
        long dirtyFlags;

        // Flags are read and zeroed in one locked step, so a change during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleaseUiState lv  = this.item;

        isNew = false;
        String changeSetText = null;
        if ( ( dirtyFlags & 3 ) != 0 ) {
            // A null item leaves the text null and the weight 0.
            if (lv != null) {
                isNew    = lv.isNew;
                // getChangeSetText is called once per pass, and only when bit 1 or 2 is set.
                changeSetText    = lv.getChangeSetText();
            }
            dirtyFlags |= isNew ? 8 : 4;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            TextViewBindingAdapter.setText(this.textView, changeSetText);
            // isNew true gives weight 1; false, or a null item, gives 0.
            UiHelpersKt.setFontWeight( this.textView ,  isNew ? 1 : 0);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            return (dirtyFlags != 0);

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
            this.item = (ReleaseUiState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
