package app.binding;

import android.support.v4.media.session.g_2;
import android.view.View;
import android.widget.TextView;

import app.release.ReleaseUiState;
import app.ui2.UiHelpersKt;

/**
 * Binds a ReleaseUiState to one text view: the change set text, with font weight 1 when new and 0
 * otherwise. Bits 1 and 2 trigger the bind.
 */
public final class SingleTextBinding extends r4.j {
    public    ReleaseUiState   item;
    public    long             dirtyFlags;
    public    final TextView         textView;
    public    static final int       layoutVersion;

    static {
        layoutVersion = 0;
    }

    /**
     * The caller supplies the text view, and dirtyFlags keeps its default 0, so nothing binds
     * until a bit is set.
     */
    public SingleTextBinding(View view, TextView textView) {
        super(0, view, null);
        this.textView = textView;
    }

    @Override
    public final void d() {
        boolean isNew;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags  = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleaseUiState lv  = this.item;

        isNew = false;
        String changeSetText = null;
        if ( ( dirtyFlags & 3 ) != 0 ) {
            // With a null item the text stays null and the weight is 0.
            if (lv != null) {
                isNew    = lv.isNew;
                changeSetText    = lv.getChangeSetText();
            }
            dirtyFlags |= isNew ? 8 : 4;
        }
        if ( ( dirtyFlags & 3 ) != 0 ) {
            g_2.T(this.textView, changeSetText);
            UiHelpersKt.setFontWeight( this.textView ,  isNew ? 1 : 0);
        }

    }
    @Override
    public final boolean f() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            return (dirtyFlags != 0);

        }
    }

    @Override
    public final boolean o( int i,  int i2,  Object obj) {
        return false;
    }
}
