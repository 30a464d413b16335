/*
 * Produces one of the values the fragment's lazy view models need when invoked, chosen by type.
 * Type 0 gives a TicketsViewModelFactory for the list view model, type 1 the parent fragment as
 * owner of the detail view model, and any other value a MessagesViewModelFactory built from the
 * application. Each call creates a new factory or reads the fragment's current state, so nothing
 * is cached here.
 */
package app.ticket.reply;

import android.app.Application;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.list.MessagesViewModelFactory;
import app.main.SatisfactionViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0 {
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
                FragmentActivity fragmentActivityR = ticketReplyFragment.requireActivity();
                BaseBundle bundle = ticketReplyFragment.getArguments();
                String str = "";
                String string;
                // A missing arguments bundle or ticket_id key gives "", so the factory always
                // receives a non-null id.
                if (bundle == null || (string = bundle.getString("ticket_id")) == null) {
                    string = "";
                }
                // The label is the ticket number of the shared detail view model's current state, and an
                // absent value or label gives "". This forces replyViewModel to be created
                // first.
                ticket.satisfaction2.DetailUiState ticketDetail = (ticket.satisfaction2.DetailUiState) ((ticket.satisfaction2.DetailViewModel) ticketReplyFragment.replyViewModel.getValue()).uiState.getValue();
                if (ticketDetail != null) {
                    String label = ticketDetail.subtitle;
                    if (label != null) {
                        str = label;
                    }
                }
                // Built with the activity, the ticket id and the subtitle text; for example, id
                // "42" comes with an empty subtitle when the detail state is still null.
                return new app.login.TicketsViewModelFactory(fragmentActivityR, string, str);
            }
            case 1: {
                Fragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Throws IllegalStateException when this fragment has no parent fragment.
                return owner.requireParentFragment();
            }
            default: {
                Fragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Application application = owner.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            }
        }
    }
}
