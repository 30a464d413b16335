package app.product;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The ticket-submit case (kind 0) of ValueProvider: the factory of the fragment's view model,
 * built on the fragment's activity (requireActivity throws while the fragment is detached).
 */
public final class TicketSubmitFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TicketSubmitFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new TicketSubmitFactory(fragment.requireActivity());
    }
}
