/*
 * Writes edits made in the ticket filter form back into the filter state. The owning binding
 * creates one listener per two-way field with an index, and onChange reads that field's current
 * value and stores it on the TicketFilterUiState that the view model's uiStateFlow currently
 * holds. Indexes 0 to 2 copy a dropdown's selected position into the product, ticket status and
 * status reason positions; index 3 copies the first text box into ticketNumber, and any other
 * index copies the second text box into title. The state object is changed in place, and the
 * flow's value is never replaced.
 */
package app.binding;

import app.forward.TicketFilterUiState;
import app.forward.TicketFilterViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui2.UiHelpersKt;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FieldChangeListener implements InverseBindingListener {
    /**
     * Fixed for each instance; any value other than 0 to 3 falls to the title branch.
     */
    public final int mIndex;
    public final SearchFormBinding mOwner;

    /**
     * The owner supplies the views and the view model on every change and nothing is cached here,
     * so a view model set on the owner later is still seen.
     */
    public FieldChangeListener(SearchFormBinding searchFormBinding, int index) {
        this.mIndex = index;
        this.mOwner = searchFormBinding;
    }

    @Override
    public final void onChange() {
        int selectedPosition;
        switch (this.mIndex) {
            case 0:
                SearchFormBinding searchFormBinding = this.mOwner;
                selectedPosition = UiHelpersKt.getSelectedPosition(searchFormBinding.mFirstDropdown);
                TicketFilterViewModel ticketFilterViewModel = searchFormBinding.mViewModel;
                // Each null link in the chain (view model, flow, current state) ends the call
                // without writing, so an edit made while no view model is set is dropped.
                if (ticketFilterViewModel != null) {
                    MutableStateFlow uiStateFlow = ticketFilterViewModel.uiStateFlow;
                    if (uiStateFlow != null) {
                        // The flow is raw-typed here, so the cast assumes it holds a
                        // TicketFilterUiState; a value of another type would throw
                        // ClassCastException.
                        TicketFilterUiState ticketFilterUiState = (TicketFilterUiState) uiStateFlow.getValue();
                        if (ticketFilterUiState != null) {
                            ticketFilterUiState.selectedProductPosition = selectedPosition;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SearchFormBinding searchFormBinding2 = this.mOwner;
                selectedPosition = UiHelpersKt.getSelectedPosition(searchFormBinding2.mSecondDropdown);
                TicketFilterViewModel ticketFilterViewModel2 = searchFormBinding2.mViewModel;
                if (ticketFilterViewModel2 != null) {
                    MutableStateFlow uiStateFlow2 = ticketFilterViewModel2.uiStateFlow;
                    if (uiStateFlow2 != null) {
                        TicketFilterUiState ticketFilterUiState2 = (TicketFilterUiState) uiStateFlow2.getValue();
                        if (ticketFilterUiState2 != null) {
                            ticketFilterUiState2.selectedTicketStatusPosition = selectedPosition;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SearchFormBinding searchFormBinding3 = this.mOwner;
                selectedPosition = UiHelpersKt.getSelectedPosition(searchFormBinding3.mThirdDropdown);
                TicketFilterViewModel ticketFilterViewModel3 = searchFormBinding3.mViewModel;
                if (ticketFilterViewModel3 != null) {
                    MutableStateFlow uiStateFlow3 = ticketFilterViewModel3.uiStateFlow;
                    if (uiStateFlow3 != null) {
                        TicketFilterUiState ticketFilterUiState3 = (TicketFilterUiState) uiStateFlow3.getValue();
                        if (ticketFilterUiState3 != null) {
                            ticketFilterUiState3.selectedTicketStatusReasonPosition = selectedPosition;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                SearchFormBinding searchFormBinding4 = this.mOwner;
                String text = TextViewBindingAdapter.getTextString(searchFormBinding4.mTextFirst);
                TicketFilterViewModel ticketFilterViewModel4 = searchFormBinding4.mViewModel;
                if (ticketFilterViewModel4 != null) {
                    MutableStateFlow uiStateFlow4 = ticketFilterViewModel4.uiStateFlow;
                    if (uiStateFlow4 != null) {
                        TicketFilterUiState ticketFilterUiState4 = (TicketFilterUiState) uiStateFlow4.getValue();
                        if (ticketFilterUiState4 != null) {
                            // Kotlin's parameter check throws a NullPointerException if the text
                            // read from the view is null, before ticketNumber is touched; the
                            // title branch below has the same check.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<set-?>");
                            ticketFilterUiState4.ticketNumber = text;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Reached for index 4 and for any index not matched above, so it writes the second
            // text box into title.
            default:
                SearchFormBinding searchFormBinding5 = this.mOwner;
                String text2 = TextViewBindingAdapter.getTextString(searchFormBinding5.mTextSecond);
                TicketFilterViewModel ticketFilterViewModel5 = searchFormBinding5.mViewModel;
                if (ticketFilterViewModel5 != null) {
                    MutableStateFlow uiStateFlow5 = ticketFilterViewModel5.uiStateFlow;
                    if (uiStateFlow5 != null) {
                        TicketFilterUiState ticketFilterUiState5 = (TicketFilterUiState) uiStateFlow5.getValue();
                        if (ticketFilterUiState5 != null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text2, "<set-?>");
                            ticketFilterUiState5.title = text2;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
