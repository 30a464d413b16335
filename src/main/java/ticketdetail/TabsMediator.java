package ticketdetail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Links the ticket detail's tabs with its pager pages: one tab per page, titled by the strategy;
 * selecting a tab turns the page and turning the page selects its tab. The fields are set by the
 * fragment before it attaches; e() (re)fills the tabs whenever the pager's adapter changes.
 */
public final class TabsMediator {
    public boolean a;
    public TabLayout b;
    public ViewPager2 c;
    public TabLayoutMediator.TabConfigurationStrategy d;
    public RecyclerView.Adapter e;
    /** The tab listeners the fragment adds; each is registered with the tabs once they are filled. */
    public final ArrayList<TabLayout.OnTabSelectedListener> tabSelectedListeners = new ArrayList<>();

    /** Fills the tabs from the adapter's pages and selects the pager's current one. */
    public void e() {
        for (TabLayout.OnTabSelectedListener listener : tabSelectedListeners) {
            b.addOnTabSelectedListener(listener);
        }
        b.removeAllTabs();
        if (e == null) return;
        int count = e.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = b.newTab();
            d.onConfigureTab(tab, i);
            b.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(c.getCurrentItem(), b.getTabCount() - 1);
            if (current != b.getSelectedTabPosition()) {
                b.selectTab(b.getTabAt(current));
            }
        }
    }

    /** Moves the tab indicator with the pages and selects the tab of the page turned to. */
    public static final class PageCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public PageCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabLayout.setScrollPosition(position, positionOffset, false);
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Turns the pager to the selected tab's page. */
    public static final class TabSelected implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;

        public TabSelected(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** Refills the tabs whenever the pager's pages change. */
    public static final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        private final TabsMediator mediator;

        public AdapterObserver(TabsMediator mediator) {
            this.mediator = mediator;
        }

        @Override
        public void onChanged() {
            mediator.e();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mediator.e();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mediator.e();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mediator.e();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mediator.e();
        }
    }
}
