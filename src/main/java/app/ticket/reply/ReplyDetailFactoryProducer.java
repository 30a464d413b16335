package app.ticket.reply;

import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import ticketdetail.FragmentFactoryProducer;

/**
 * The factory of the ticket's detail view model the reply screen shares with its ticket detail
 * owner (case 20 of the merged fragment factory group): the detail's own factory for its ticket.
 */
public final class ReplyDetailFactoryProducer implements Function0<Object> {
    public final TicketReplyFragment fragment;
    public final Lazy ownerLazy;

    public ReplyDetailFactoryProducer(TicketReplyFragment fragment, Lazy ownerLazy) {
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        return new FragmentFactoryProducer((TicketDetailFragment) ownerLazy.getValue(), 1).invoke();
    }
}
