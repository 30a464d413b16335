/*
 * Forwards pager and adapter events to a PagerTitleStrip: scrolls call its c with a position and
 * offset, adapter changes call a, and data-set changes read the current item, call b, then c.
 * Scroll-state changes do nothing.
 */
package app.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class TitleStripObserver extends DataSetObserver implements PageChangeListener, AdapterChangeListener {
    public final PagerTitleStrip titleStrip;

    public TitleStripObserver(PagerTitleStrip _titleStrip) {
        titleStrip = _titleStrip;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        int nextPosition;
        // Past the midpoint the next page is sent: position 2 at offset 0.7 sends 3.
        if (positionOffset > 0.5f) {
            nextPosition = position + 1;
        } else {
            nextPosition = position;
        }

        titleStrip.c(nextPosition, positionOffset, false);
    }

    @Override
    public final void onAdapterChanged(ViewPager v) {
        titleStrip.a();
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip titleStrip = this.titleStrip;
        int position = titleStrip.q.getCurrentItem();
        titleStrip.q.getAdapter();
        titleStrip.b(position);
        float positionOffset = titleStrip.v;
        // Written as a negation so NaN, which fails >= 0, also becomes 0.
        if (!(positionOffset >= 0f)) {
            positionOffset = 0f;
        }
        titleStrip.c(titleStrip.q.getCurrentItem(), positionOffset, true);
    }
}
