/*
 * Zero-argument supplier of ViewModel factories for TicketsFragment: index 0 builds a
 * TicketSubmitViewModelFactory from the host activity, and any other index builds a
 * MessagesViewModelFactory from the application. Each call builds a new factory, and
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.ticket4;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;

import kotlin.jvm.functions.Function0;

import app.list.MessagesViewModelFactory;

import app.product.TicketSubmitViewModelFactory;

public final class TicketsFragmentProvider implements Function0 {
    public final int index;
    public final TicketsFragment fragment;

    public TicketsFragmentProvider(TicketsFragment ticketsFragment, int i) {
        this.index = i;
        this.fragment = ticketsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                FragmentActivity activity = this.fragment.requireActivity();
                return new TicketSubmitViewModelFactory(activity, 3);
            }
            default: {
                Application application = this.fragment.requireActivity().getApplication();
                return new MessagesViewModelFactory(application);
            }
        }
    }
}
