package app.ticket.reply;

import bg.CoroutineLambda;

import ag.ClickAction;

/**
 * Types 0 and 1 supply values from the FragmentActivity returned by R(), and any other type
 * returns the fragment itself. TicketReplyFragment uses 0 and 1 for the activity-scoped view model
 * and 2 as a fragment owner.
 */
public final class FragmentProviderLambda extends CoroutineLambda implements ClickAction {
    public final int type;
    public final TicketReplyFragment fragment;

    public FragmentProviderLambda(TicketReplyFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return this.fragment.R().h();
            case 1:
                return this.fragment.R().e();
            default:
                return this.fragment;
        }
    }
}
