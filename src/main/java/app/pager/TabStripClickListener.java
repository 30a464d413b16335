/*
 * Click handler that moves the ViewPager holding the PagerTabStrip by one page: direction 0 goes
 * to the previous item and any other value to the next. The strip's parent is cast to ViewPager,
 * so the strip must sit directly inside one.
 */
package app.pager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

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
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() - 1);
                break;
            default:
                ((ViewPager) strip.getParent()).setCurrentItem(((ViewPager) strip.getParent()).getCurrentItem() + 1);
                break;
        }
    }
}
