package app.ticket.reply;

import android.app.Application;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0_2;

import app.list.MessagesViewModelFactory;
import app.main.SatisfactionViewModel;

import kotlin.jvm.internal.Intrinsics;

import ag.ClickAction;

/**
 * One class serves three factories, chosen by type. Type 0 builds the ticket-list factory and type
 * 1 returns T() from the fragment. Any other value builds MessagesViewModelFactory from the
 * Application.
 */
public final class ViewModelInitializer implements ClickAction {
    public final int type;
    public final TicketReplyFragment fragment;

    public ViewModelInitializer(TicketReplyFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                TicketReplyFragment ticketReplyFragment = this.fragment;
                Intrinsics.checkNotNullParameter(ticketReplyFragment, "this$0");
                FragmentActivity fragmentActivityR = ticketReplyFragment.R();
                BaseBundle bundle = ticketReplyFragment.v;
                String str = "";
                String string;
                // Missing arguments or a missing "ticket_id" both give an empty id, never null.
                if (bundle == null || (string = bundle.getString("ticket_id")) == null) {
                    string = "";
                }
                // The label is read from the session view model's current error value, and an
                // absent value or label gives "". This forces sessionViewModel to be created
                // first.
                o8.TicketDetail ticketDetail = (o8.TicketDetail) ((SatisfactionViewModel) ticketReplyFragment.sessionViewModel.getValue()).error.getValue();
                if (ticketDetail != null) {
                    String label = ticketDetail.label;
                    if (label != null) {
                        str = label;
                    }
                }
                return new app.login.TicketsViewModelFactory(fragmentActivityR, string, str);
            }
            case 1: {
                e0_2 owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return owner.T();
            }
            default: {
                e0_2 owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only the Application is handed to the factory, not the activity.
                Application application = owner.R().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            }
        }
    }
}
