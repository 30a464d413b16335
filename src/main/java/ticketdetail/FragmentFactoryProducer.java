package ticketdetail;

import app.list.MessagesViewModelFactory;
import app.notifications.NotificationsViewModelFactory;

import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The ticket detail's view-model factories: 0 the shell's shared view model factory, 1 the factory
 * of the detail view model for the ticket in the fragment's arguments.
 */
public final class FragmentFactoryProducer extends Lambda implements Function0 {
    public final TicketDetailFragment fragment;
    public final int index;

    public FragmentFactoryProducer(TicketDetailFragment fragment, int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            return new MessagesViewModelFactory(fragment.requireActivity().getApplication());
        }
        return new NotificationsViewModelFactory(fragment.requireActivity(), fragment.getViewModel().ticketId);
    }
}
