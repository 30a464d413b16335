package ticketdetail;

import android.os.Bundle;

import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The ticket detail's view-model owners: 0 and 1 give the activity's view model store and creation
 * extras (the shell's shared view model), 2 the fragment's argument bundle, 3 the fragment itself
 * (the owner of the detail view model its tabs share).
 */
public final class FragmentStoreProducer extends Lambda implements Function0 {
    public final TicketDetailFragment fragment;
    public final int index;

    public FragmentStoreProducer(TicketDetailFragment fragment, int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return fragment;
        }
    }
}
