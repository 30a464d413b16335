package callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaltetec.didgah.customerportal.R;

/**
 * Titles the tabs of a paged screen; kind 12 is the ticket detail: its main information, then its
 * replies.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Fragment fragment;

    public TabConfigurator(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (kind != 12) {
            throw new IllegalArgumentException("Unknown tab configuration: " + kind);
        }
        tab.setText(fragment.getString(position == 0 ? R.string.ticket_main_information : R.string.ticket_replies));
    }
}
