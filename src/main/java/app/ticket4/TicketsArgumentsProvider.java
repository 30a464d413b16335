/*
 * Zero-argument supplier for TicketsFragment whose result is chosen by index: 0 gives the host
 * activity's ViewModelStore, 1 its default ViewModel factory, 2 the fragment's argument Bundle,
 * and any other value the fragment itself.
 */
package app.ticket4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketsArgumentsProvider extends Lambda implements Function0 {
    public final int index;
    public final TicketsFragment fragment;

    public TicketsArgumentsProvider(TicketsFragment ticketsFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = ticketsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so cases 0 and 1 must run after attachment; using the activity's store scopes
                // ViewModels to the activity rather than to this fragment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 2: {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    // A fragment created without arguments fails here instead of returning null.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return this.fragment;
        }
    }
}
