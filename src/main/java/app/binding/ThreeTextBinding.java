/*
 * Binds a ReleaseHeaderItemUiState to three text views in a ConstraintLayout. The release date is
 * formatted into the title, and the derived value is passed through localizeDigits and formatted
 * into the detail text. isNew sets both font weights and the subtitle's visibility. setVariable
 * stores the item and calls invalidateAll, which sets bit 2. executeBindings copies and clears the
 * flags under the lock and writes all three views when bit 1 or 2 is set.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.release.ReleaseHeaderItemUiState;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ThreeTextBinding extends ViewDataBinding {
    public    final TextView        detailText;
    public    long                  dirtyFlags;
    public    ReleaseHeaderItemUiState   item;
    public    final TextView        subtitleText;
    public    final TextView        titleText;
    public    static final int      layoutVersion;

    static {
        layoutVersion = 0;
    }

    public ThreeTextBinding(View view) {
        // Four slots: the root at 0, detailText at 1, subtitleText at 2 and titleText at 3.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private ThreeTextBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        TextView titleText    = (TextView) mapBindings[3];
        TextView subtitleText = (TextView) mapBindings[2];
        TextView detailText   = (TextView) mapBindings[1];
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
        this.detailText   = detailText;
        this.dirtyFlags   = -1;

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 makes the first pass write all three views, even before an item is set.
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        boolean    isNew;
        String     releaseDate;
        String     titleString;
        String     derivedText;
        long       dirtyFlags;
        String     subtitleString;

        // Flags are read and zeroed in one locked step, so a change during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleaseHeaderItemUiState lv  = this.item;

        isNew = false;
        releaseDate = null;
        titleString = null;
        subtitleString = null;
        derivedText = null;
        if ( ( dirtyFlags & 3 ) != 0 ) {
            // With a null item, releaseDate and derivedText stay null and isNew is false, yet both
            // strings below are still formatted, each with a null argument.
            if (lv != null) {


                releaseDate    = lv.releaseDate;
                // Read once per pass, with nothing registered for it, so a later change to derived
                // shows only after the item is set again or the flags are invalidated.
                derivedText    = (String) lv.derived.getValue();
                isNew    = lv.isNew;
            }
            dirtyFlags |= isNew ? 8 : 4;
            TextView         view = this.titleText;
            // getString with an argument formats the string resource, putting the release date
            // into its placeholder.
            titleString = view.getResources().getString( 2132017297, releaseDate );
            String localizedText = UiHelpersKt.localizeDigits( derivedText );
            // The localized text is put into the second string resource to form the detail view's
            // text.
            subtitleString = this.detailText.getResources().getString( 2132017298, localizedText );
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            UiHelpersKt.setFontWeight( this.titleText ,  isNew ? 1 : 0);
            // subtitleText has no text binding; only its visibility follows isNew.
            UiHelpersKt.setVisible( this.subtitleText ,  isNew);
            TextViewBindingAdapter.setText(this.detailText, subtitleString);
            UiHelpersKt.setFontWeight( this.detailText ,  isNew ? 1 : 0);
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
            this.item = (ReleaseHeaderItemUiState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
