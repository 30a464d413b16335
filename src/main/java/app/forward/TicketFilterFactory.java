package app.forward;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.list.MessagesViewModelFactory;
import app.product.TicketSubmitViewModelFactory;

import bg.l_2;

import ag.a_2;

import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;

public final class TicketFilterFactory implements a_2 {
    public final int kind;
    public final TicketFilterFragment fragment;

    public TicketFilterFactory(TicketFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        // kind 0 builds a MessagesViewModelFactory from the application. Every other value,
        // including negative ones, builds a TicketSubmitViewModelFactory.
        switch (kind) {
            case 0:{
                TicketFilterFragment fragment = this.fragment;
                l_2.g(fragment, "this$0");
                // R() is called on every b(), not once when the factory is created.
                Application application = fragment.R().getApplication();
                l_2.f(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            }
            default: {
                TicketFilterFragment fragment = this.fragment;
                l_2.g(fragment, "this$0");
                FragmentActivity activity = fragment.R();
                return new TicketSubmitViewModelFactory(activity, 2);
            }
        }
    }
}
