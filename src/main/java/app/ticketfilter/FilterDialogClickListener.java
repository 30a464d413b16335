/*
 * Handles a positive-button click for one of two dialogs, chosen by kind. For kind 0 it copies the
 * ticket view model's current request with the sort field and order picked in the sort dialog. It
 * then launches a coroutine on that view model's scope to apply the copy. For any other kind it
 * casts the fragment to TicketFilterFragment and calls submitFilter.
 */
package app.ticketfilter;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import app.ticket2.SortOrder;
import app.ticket2.TicketItemsRequest;
import app.ticket2.TicketSortField;
import app.ticket4.ImageItemModel;
import app.ticket4.SortUpdateCoroutine;
import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be the fragment type that matches kind; otherwise the cast in onClick throws a
     * ClassCastException.
     */
    public final DialogFragment fragment;

    public FilterDialogClickListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                {
                    TicketSortDialogFragment this$0 = (TicketSortDialogFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The keyboard is hidden first, even when no request exists and nothing else
                    // happens.
                    UiHelpersKt.hideKeyboardInFragment(this$0);
                    kotlin.Lazy ticketViewModelLazy = this$0.ticketViewModel;
                    TicketItemsRequest newRequest = ((ImageItemModel) ticketViewModelLazy.getValue()).getTicketItemsRequest();
                    // With no current request, nothing is copied or launched.
                    if (newRequest != null) {
                        ImageItemModel imageItemModel = (ImageItemModel) ticketViewModelLazy.getValue();
                        SortViewModel sortViewModel = (SortViewModel) this$0.sortViewModel.getValue();
                        sortViewModel.getClass();
                        MutableStateFlow mutableStateFlow = sortViewModel.sortState;
                        // The order comes only from sortTypeDescending: false means ascending,
                        // even when sortTypeAscending is false too.
                        SortOrder sortOrder = ((TicketSortUiState) mutableStateFlow.getValue()).sortTypeDescending ? SortOrder.DESCENDING : SortOrder.ASCENDING;
                        // selectedSortFieldPosition indexes TicketSortField.getEntries(), so it
                        // must be a valid position. For example, 2 picks the third entry, and an
                        // out-of-range value throws IndexOutOfBoundsException.
                        TicketItemsRequest sortedRequest = TicketItemsRequest.copy(newRequest, null, null, null, null, null,
                                (TicketSortField) TicketSortField.getEntries().get(((TicketSortUiState) mutableStateFlow.getValue()).selectedSortFieldPosition), sortOrder, 159);
                        imageItemModel.getClass();
                        // Launched on the view model's viewModelScope, so the update is tied to
                        // the view model's lifetime and continues after the dialog closes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(imageItemModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SortUpdateCoroutine(imageItemModel, sortedRequest, null));
                    }
                    return;
                }
            default:
                {
                    TicketFilterFragment this$02 = (TicketFilterFragment) this.fragment;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    this$02.submitFilter();
                    return;
                }
        }
    }
}
