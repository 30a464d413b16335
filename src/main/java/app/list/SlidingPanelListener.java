/*
 * A single pane-slide listener shared by the messages, notifications and tickets screens.
 * panelKind picks which fragment type the stored SlidingPaneFragment is cast to: 0 for messages, 1
 * for notifications, anything else for tickets. Opening and sliding are forwarded to the shared
 * view model. Closing also moves the detail pane to a fixed destination and clears the row
 * selection held in the list view model.
 */
package app.list;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import app.base.SlidingPaneFragment;
import app.binding.CardListBaseBinding;
import app.main.PaneState;
import app.notifications.NotificationItemUiState;
import app.ticket4.TicketItemUiState;

import kotlin.jvm.internal.Intrinsics;

public final class SlidingPanelListener implements SlidingPaneLayout.PanelSlideListener {
    public final SlidingPaneFragment fragment;
    /**
     * Must match the actual fragment type, or every callback fails with ClassCastException.
     */
    public final int panelKind;

    public SlidingPanelListener(SlidingPaneFragment fragment, int panelKind) {
        this.panelKind = panelKind;
        this.fragment = fragment;
    }

    /**
     * If the pane layout is slideable, calls l() on the shared view model; tickets also reset the
     * pane state to DEFAULT. All three kinds then call m with the same id and drop any row
     * selection.
     */
    @Override
    public final void onPanelClosed(View panelView) {
        switch (panelKind) {
            case 0:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                MessagesFragment messagesFragment = (MessagesFragment) fragment;
                // isSlideable is true only when the panes cannot fit side by side. In a two-pane
                // layout the shared view model is not notified.
                if (messagesFragment.getSlidingPaneLayout().isSlideable()) {
                    messagesFragment.getSharedViewModel().l();
                }
                // The detail navigation runs whether or not the layout is slideable.
                messagesFragment.getDetailPaneNavHostFragment().getNavController().navigate(2131361865, null, null);

                // Clear the highlight of the previously selected row
                if (((Number) messagesFragment.getListViewModel().selection.getFirst()).intValue() != -1) {
                    // selection.getFirst() is used as the adapter position. getItemAt may return
                    // null for that position, and that case is skipped.
                    MessageItemUiState messageItem = (MessageItemUiState) ((SwipeToRefreshCustomRecyclerView) messagesFragment.getBinding().swipeToRefreshCustomRecyclerView).getItemAt(((Number) messagesFragment.getListViewModel().selection.getFirst()).intValue());
                    if (messageItem != null) {
                        // Only the model object is changed here. No rebind is triggered at this
                        // point.
                        messageItem.selected = false;
                    }
                    // The selection is reset after the row is cleared, so the stale position is
                    // never read again.
                    messagesFragment.getListViewModel().selection = new kotlin.Pair((Integer) (-1), null);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                NotificationsFragment notificationsFragment = (NotificationsFragment) fragment;
                if (notificationsFragment.getSlidingPaneLayout().isSlideable()) {
                    notificationsFragment.getSharedViewModel().l();
                }
                notificationsFragment.getDetailPaneNavHostFragment().getNavController().navigate(2131361865, null, null);

                // -1 in selection.getFirst() means no row is selected.
                if (((Number) notificationsFragment.getListViewModel().selection.getFirst()).intValue() != -1) {
                    NotificationItemUiState notificationItem = (NotificationItemUiState) ((SwipeToRefreshCustomRecyclerView) notificationsFragment.getBinding().swipeToRefreshCustomRecyclerView).getItemAt(((Number) notificationsFragment.getListViewModel().selection.getFirst()).intValue());
                    if (notificationItem != null) {
                        notificationItem.selected = false;
                    }
                    notificationsFragment.getListViewModel().selection = new kotlin.Pair((Integer) (-1), null);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                TicketsFragment ticketsFragment = (TicketsFragment) fragment;
                if (ticketsFragment.getSlidingPaneLayout().isSlideable()) {
                    ticketsFragment.getSharedViewModel().l();
                    // Only the tickets screen also returns the pane state to DEFAULT, and only
                    // when the layout is slideable.
                    ticketsFragment.getSharedViewModel().k(PaneState.DEFAULT);
                }
                ticketsFragment.getDetailPaneNavHostFragment().getNavController().navigate(2131361865, null, null);

                if (((Number) ticketsFragment.getListViewModel().selection.getFirst()).intValue() != -1) {
                    CardListBaseBinding binding = ticketsFragment.binding;
                    if (binding == null) {
                        // The tickets fragment exposes its binding as a lateinit field. Closing
                        // the panel before the binding is set throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tickets read the row from binding.recyclerView directly, while the other two
                    // screens cast the swipe-to-refresh view.
                    TicketItemUiState ticketItem = (TicketItemUiState) binding.recyclerView.getItemAt(((Number) ticketsFragment.getListViewModel().selection.getFirst()).intValue());
                    if (ticketItem != null) {
                        ticketItem.selected = false;
                    }
                    ticketsFragment.getListViewModel().selection = new kotlin.Pair((Integer) (-1), null);
                }
                break;
        }
    }

    @Override
    public final void onPanelOpened(View panelView) {
        // Only g() is called when the pane opens. The selection and the detail navigation stay
        // untouched.
        switch (panelKind) {
            case 0:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                MessagesFragment messagesFragment = (MessagesFragment) this.fragment;
                if (messagesFragment.getSlidingPaneLayout().isSlideable()) {
                    messagesFragment.getSharedViewModel().g();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.fragment;
                if (notificationsFragment.getSlidingPaneLayout().isSlideable()) {
                    notificationsFragment.getSharedViewModel().g();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                TicketsFragment ticketsFragment = (TicketsFragment) this.fragment;
                if (ticketsFragment.getSlidingPaneLayout().isSlideable()) {
                    ticketsFragment.getSharedViewModel().g();
                }
                break;
        }
    }

    @Override
    public final void onPanelSlide(View panelView, float slideOffset) {
        switch (panelKind) {
            case 0:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                ((MessagesFragment) this.fragment).getSharedViewModel().j(1 - slideOffset);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                ((NotificationsFragment) this.fragment).getSharedViewModel().j(1 - slideOffset);
                break;
            default:
                Intrinsics.checkNotNullParameter(panelView, "panel");
                ((TicketsFragment) this.fragment).getSharedViewModel().j(1 - slideOffset);
                break;
        }
    }
}
