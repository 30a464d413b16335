package app.forward;

import bg.m_2;

import ag.a_2;

import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;

public final class TicketFilterProvider extends m_2 implements a_2 {
    public final int kind;
    public final TicketFilterFragment fragment;

    public TicketFilterProvider(TicketFilterFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        // Kinds 0 and 1 go through fragment.R(). Any other kind returns the fragment itself.
        switch (kind) {
            case 0:
                return fragment.R().h();
            case 1:
                return fragment.R().e();
            default:
                return fragment;
        }
    }
}
