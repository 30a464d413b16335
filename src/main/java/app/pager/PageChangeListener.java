/*
 * Callback for a pager's scroll state and scrolled position with offset.
 */
package app.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);
}
