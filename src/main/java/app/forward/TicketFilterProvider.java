/*
 * Lazily supplies view-model wiring for a TicketFilterFragment, chosen by kind: the activity's
 * ViewModelStore, the activity's default creation extras, or the fragment itself.
 */
package app.forward;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;

public final class TicketFilterProvider extends Lambda implements Function0 {
    public final int kind;
    public final TicketFilterFragment fragment;

    public TicketFilterProvider(TicketFilterFragment fragment, int kind) {
        // Arity 0 matches Function0's no-argument invoke().
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go through fragment.requireActivity(). Any other kind returns the fragment itself.
        switch (kind) {
            case 0:
                // Both activity lookups throw if the fragment is not attached to an activity.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment;
        }
    }
}
