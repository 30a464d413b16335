/*
 * Builds view-model factories for a TicketFilterFragment. Kind 0 makes a MessagesViewModelFactory
 * from the activity's Application, and any other kind makes a TicketSubmitViewModelFactory from
 * the activity with argument 2. Both read the fragment's activity only when invoke() runs.
 */
package app.forward;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.list.MessagesViewModelFactory;
import app.product.TicketSubmitViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;

public final class TicketFilterFactory implements Function0 {
    /**
     * Picks the branch in invoke(): 0 gives MessagesViewModelFactory, any other value gives
     * TicketSubmitViewModelFactory.
     */
    public final int kind;
    public final TicketFilterFragment fragment;

    public TicketFilterFactory(TicketFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:{
                TicketFilterFragment fragment = this.fragment;
                // Throws at once if the fragment reference is null, before the activity is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity() is called on every invoke(), not once when the factory is created.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            }
            default: {
                TicketFilterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity() throws if the fragment is not attached, so invoke() must run
                // while it is attached.
                FragmentActivity activity = fragment.requireActivity();
                return new TicketSubmitViewModelFactory(activity, 2);
            }
        }
    }
}
