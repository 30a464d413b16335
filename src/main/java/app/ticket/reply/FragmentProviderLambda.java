/*
 * Supplies one of three values for view model wiring when invoked, chosen by type: 0 gives the
 * host activity's ViewModelStore, 1 gives its default creation extras, and any other value gives
 * the fragment itself.
 */
package app.ticket.reply;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderLambda extends Lambda implements Function0 {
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
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment;
        }
    }
}
