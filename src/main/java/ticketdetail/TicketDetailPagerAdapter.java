package ticketdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ticket.satisfaction2.SatisfactionFragment;

/**
 * The ticket detail's two pages: the ticket's main information, then its replies. The replies page
 * is made by name through the fragment manager's factory, as the navigation graphs make screens.
 */
public final class TicketDetailPagerAdapter extends FragmentStateAdapter {
    public static final String REPLIES_FRAGMENT = "app.ticket.reply.TicketReplyFragment";

    private final Fragment fragment;

    public TicketDetailPagerAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new SatisfactionFragment();
        }
        Fragment replies = fragment.getChildFragmentManager().getFragmentFactory()
                .instantiate(fragment.requireContext().getClassLoader(), REPLIES_FRAGMENT);
        // The replies screen reads the ticket under "ticket_id".
        Bundle arguments = new Bundle(fragment.requireArguments());
        arguments.putString("ticket_id", arguments.getString("ticketId"));
        replies.setArguments(arguments);
        return replies;
    }
}
