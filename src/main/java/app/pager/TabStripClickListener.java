package app.pager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

/**
 * Direction 0 moves back one page; any other value moves forward one.
 */
public final class TabStripClickListener implements View.OnClickListener {
    public final PagerTabStrip strip;
    public final int direction;

    public TabStripClickListener(PagerTabStrip _strip, int _direction) {
        direction = _direction;
        strip = _strip;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0:
                strip.q.setCurrentItem(strip.q.getCurrentItem() - 1);
                break;
            default:
                strip.q.setCurrentItem(strip.q.getCurrentItem() + 1);
                break;
        }
    }
}
