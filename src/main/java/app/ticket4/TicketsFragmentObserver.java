/*
 * Flow collector for TicketsFragment that acts by index: 0 reacts to a new TicketItemsRequest, 1
 * forwards an AdvertiseState to the tickets ViewModel, and any other index treats the value as a
 * refresh trigger. Each case finishes without suspending and returns Unit. Case 0 and the default
 * throw UninitializedPropertyAccessException when the fragment's binding is null.
 */
package app.ticket4;

import android.view.MenuItem;

import app.model.condition.AdvertiseState;

import app.binding.CardListBaseBinding;

import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.ticket2.TicketItemsRequest;
import app.ticket2.TicketSortField;

public final class TicketsFragmentObserver implements FlowCollector {
    public final int index;
    public final TicketsFragment fragment;

    public TicketsFragmentObserver(TicketsFragment ticketsFragment, int i) {
        this.index = i;
        this.fragment = ticketsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        switch (this.index) {
            case 0:
                TicketItemsRequest ticketItemsRequest = (TicketItemsRequest) obj;
                MenuItem menuItem = this.fragment.filterMenuItem;
                if (menuItem != null) {
                    // A null request or one without a search filter shows one icon resource and an
                    // active filter shows the other; nothing happens if the menu item does not
                    // exist yet.
                    menuItem.setIcon(ticketItemsRequest == null || !ticketItemsRequest.hasSearchFilter() ? 2131230941 : 2131230940);
                }
                CardListBaseBinding cardListBaseBinding = this.fragment.binding;
                if (cardListBaseBinding != null) {
                    // Sticky headers are on only when sorting by last modification date; a null
                    // request turns them off.
                    cardListBaseBinding.recyclerView.setStickyEnabled((ticketItemsRequest != null ? ticketItemsRequest.sortField : null) == TicketSortField.LAST_MODIFICATION_DATE);
                    TicketItemsRequest ticketItemsRequest2 = this.fragment.ticketItemRequest;
                    // The new request is compared with the stored one before it is overwritten
                    // below. The first request, when nothing is stored yet, never causes a scroll,
                    // and neither does an equal request.
                    if (ticketItemsRequest2 != null && !Intrinsics.areEqual(ticketItemsRequest2, ticketItemsRequest)) {
                        CardListBaseBinding cardListBaseBinding2 = this.fragment.binding;
                        if (cardListBaseBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cardListBaseBinding2.recyclerView.setScrollAfterRefresh(true);
                    }
                    this.fragment.ticketItemRequest = ticketItemsRequest;
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                this.fragment.getTicketsViewModel().setAdvertiseState((AdvertiseState) obj);
                unit = Unit.INSTANCE;
                break;
            default:
                // The string itself is not read; only its arrival matters.
                String str = (String) obj;
                CardListBaseBinding cardListBaseBinding3 = this.fragment.binding;
                if (cardListBaseBinding3 != null) {
                    SwipeToRefreshCustomRecyclerView.sendRefreshSignal(cardListBaseBinding3.recyclerView);
                    this.fragment.getListViewModel().refreshLiveData.setValue(null);
                    unit = Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        return unit;
    }
}
