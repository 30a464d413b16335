package app.dashboard;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * The dashboard case (index 1) of app.message.detail.MessageDetailLifecycleObserver: on resume,
 * a push that opened the dashboard is followed once per notification to the notifications list.
 * The message leg (destination 2131361870, not in the main graph's resources) and the ticket-survey
 * leg (the survey direction of the merged app.compat.CommonUtils) of that case are not here.
 */
public final class DashboardLinkObserver implements DefaultLifecycleObserver {
    public final DashboardFragment fragment;

    public DashboardLinkObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (fragment.getArguments() == null) {
            return;
        }
        DashboardViewModel viewModel = (DashboardViewModel) fragment.ticketViewModel.getValue();
        DashboardFragmentArgs args = fragment.getDashboardViewModel();
        // The last handled notification is remembered, so each one navigates once.
        if (Intrinsics.areEqual(viewModel.pendingNotice, args.notificationId)) {
            return;
        }
        viewModel.pendingNotice = args.notificationId;
        if (args.notificationType != Type.NONE && args.notificationType != Type.NOTIFICATION_NONE) {
            NavHostFragment.findNavController(fragment).navigate(new ActionToNotificationsFragment(args.notificationType, args.targetGuid));
        }
    }
}
