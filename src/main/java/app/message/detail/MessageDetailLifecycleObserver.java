/*
 * Observes a fragment's lifecycle and runs per-owner work selected by index: 0 owns a
 * MessageDetailFragment, 1 a DashboardFragment and any other index a TicketsFragment. Only resume
 * and destroy do anything. On resume, the dashboard and tickets owners turn a pending notification
 * held in a view model into navigation, at most once per notification key. On destroy, the message
 * detail owner tears down its web view. The owner's type must match the index, because each case
 * casts owner without checking.
 */
package app.message.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.WebContentBinding;
import app.main.SurveyDirections;
import app.dashboard.ActionToNotificationsFragment;
import app.dashboard.DashboardViewModel;
import app.main.TicketsToSurveyFragmentAction;
import app.ticket4.ImageItemModel;
import app.ticket4.TicketsToNotificationsAction;

import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class MessageDetailLifecycleObserver implements DefaultLifecycleObserver {

    public final Fragment owner;
    public final int index;


    private void messageDetailOnCreate(LifecycleOwner lifecycleOwner) {

    }
    private void messageDetailOnResume(LifecycleOwner lifecycleOwner) {

    }
    private void messageDetailOnPause(LifecycleOwner lifecycleOwner) {

    }
    private void messageDetailOnStart(LifecycleOwner lifecycleOwner) {

    }
    private void messageDetailOnStop(LifecycleOwner lifecycleOwner) {

    }
    private void dashboardOnCreate(LifecycleOwner lifecycleOwner) {

    }
    private void dashboardOnPause(LifecycleOwner lifecycleOwner) {

    }
    private void dashboardOnStart(LifecycleOwner lifecycleOwner) {

    }
    private void dashboardOnStop(LifecycleOwner lifecycleOwner) {

    }
    private void dashboardOnDestroy(LifecycleOwner lifecycleOwner) {

    }
    private void ticketsOnCreate(LifecycleOwner lifecycleOwner) {

    }
    private void ticketsOnPause(LifecycleOwner lifecycleOwner) {

    }
    private void ticketsOnStart(LifecycleOwner lifecycleOwner) {

    }
    private void ticketsOnStop(LifecycleOwner lifecycleOwner) {

    }
    private void ticketsOnDestroy(LifecycleOwner lifecycleOwner) {

    }

    public MessageDetailLifecycleObserver(int index, Fragment owner) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Does nothing for any index, and the same holds for onPause, onStart and onStop.
     */
    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        int index = this.index;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        switch (index) {
            // The message detail owner has no resume work.
            case 0:
                break;
            case 1:
            {
                // The notification fields are read from getDashboardViewModel() on each access
                // rather than from a local copy.
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                DashboardViewModel viewModel = (DashboardViewModel) dashboardFragment.ticketViewModel.getValue();
                String notificationKey = dashboardFragment.getDashboardViewModel().notificationId;
                // The last handled key is kept in pendingNotice on ticketViewModel's value. When
                // it already equals the current notification id, the whole case is skipped, so
                // resuming again does not navigate twice for the same notification. Two null keys
                // count as equal through areEqual.
                if (Intrinsics.areEqual(viewModel.pendingNotice, notificationKey)) {
                    break;
                }

                // The key is recorded before any navigation, so even if a navigate call throws, a
                // later resume will not repeat it.
                viewModel.pendingNotice = notificationKey;
                // Notification navigation runs only for types other than NONE and
                // NOTIFICATION_NONE, and it passes the type and the target guid converted to a
                // string.
                if (dashboardFragment.getDashboardViewModel().notificationType != Type.NONE && dashboardFragment.getDashboardViewModel().notificationType != Type.NOTIFICATION_NONE) {
                    NavController navController = NavHostFragment.findNavController(dashboardFragment);
                    Type notificationType = dashboardFragment.getDashboardViewModel().notificationType;
                    String notificationId = String.valueOf(dashboardFragment.getDashboardViewModel().targetGuid);
                    navController.navigate(new ActionToNotificationsFragment(notificationType, notificationId));
                }

                // Only a messageId other than -1 navigates. The id goes into a bundle under
                // "messageId", the key that MessageDetailFragmentArgs.fromBundle requires, and is
                // sent to a fixed destination id.
                if (dashboardFragment.getDashboardViewModel().messageId != -1) {
                    NavController navController = NavHostFragment.findNavController(dashboardFragment);
                    int messageId = dashboardFragment.getDashboardViewModel().messageId;
                    Bundle bundle = new Bundle();
                    bundle.putInt("messageId", messageId);
                    navController.navigate(2131361870, bundle, null);
                }

                // The three checks are independent, so one resume can issue up to three
                // navigations, in this order: notifications, message detail, survey.
                if (dashboardFragment.getDashboardViewModel().ticketId != null) {
                    NavHostFragment.findNavController(dashboardFragment).navigate(SurveyDirections.toSurveyDirection(null, dashboardFragment.getDashboardViewModel().ticketId, dashboardFragment.getDashboardViewModel().shouldUpdateSatisfactionTime));
                }

                break;
            }
            default:
            {
                TicketsFragment ticketsFragment = (TicketsFragment) this.owner;
                ImageItemModel ticketsViewModel = ticketsFragment.getTicketsViewModel();
                String notificationKey = ticketsFragment.getSharedViewModel().notificationId;
                // The tickets owner follows the same steps as the dashboard owner. It keeps its
                // last handled key on the ImageItemModel from getTicketsViewModel and reads the
                // notification fields from the shared view model.
                if (!Intrinsics.areEqual(ticketsViewModel.pendingNotice, notificationKey)) {
                    ticketsViewModel.pendingNotice = notificationKey;
                    if (ticketsFragment.getSharedViewModel().notificationType != Type.NONE && ticketsFragment.getSharedViewModel().notificationType != Type.NOTIFICATION_NONE) {
                        NavController navController = NavHostFragment.findNavController(ticketsFragment);
                        Type notificationType = ticketsFragment.getSharedViewModel().notificationType;
                        String notificationId = String.valueOf(ticketsFragment.getSharedViewModel().targetGuid);
                        navController.navigate(new TicketsToNotificationsAction(notificationType, notificationId));
                    }

                    if (ticketsFragment.getSharedViewModel().messageId != -1) {
                        NavController navController = NavHostFragment.findNavController(ticketsFragment);
                        int messageId = ticketsFragment.getSharedViewModel().messageId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("messageId", messageId);
                        navController.navigate(2131361870, bundle, null);
                    }

                    if (ticketsFragment.getSharedViewModel().ticketId != null) {
                        NavController navController = NavHostFragment.findNavController(ticketsFragment);
                        String surveyId = ticketsFragment.getSharedViewModel().ticketId;
                        boolean surveyFlag = ticketsFragment.getSharedViewModel().shouldUpdateSatisfactionTime;
                        navController.navigate(new TicketsToSurveyFragmentAction(null, surveyId, surveyFlag, false));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        int index = this.index;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (index) {
            case 0:
            {
                // The message detail owner destroys the binding's web view; if the binding was
                // never set, the lateinit exception is thrown instead.
                WebContentBinding binding = ((MessageDetailFragment) owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.webView.destroy();
                return;
            }
            // The dashboard and tickets owners have no destroy work.
            default:
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        int index = this.index;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        int index = this.index;
    }
}
