/*
 * Keeps ticket filter screen state in two MutableStateFlows: uiState starts from a default
 * TicketFilterUiState and errorState starts from null. The constructor builds filterActions from a
 * ProductNamesFlow tied to the error flow and the activity. It then launches a
 * ForwardResultCoroutine with the repository in viewModelScope. Both are cancelled when the view
 * model is cleared.
 */
package app.forward;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.products.ProductRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TicketFilterViewModel extends ViewModel {

    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new TicketFilterUiState());
    /**
     * The same flow object as uiState, not a read-only view, so writes through either field reach
     * the same state.
     */
    public final MutableStateFlow uiStateFlow = this.uiState;

    public final MutableStateFlow errorState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow errorStateFlow = this.errorState;

    public final StateFlow filterActions;
    public boolean loading;

    public TicketFilterViewModel(FragmentActivity activity, ProductRepository sourceModule) {
        // Shared in this view model's scope while subscribed, kept 5000 ms after the last one leaves.
        this.filterActions = FlowKt.stateIn(new ProductNamesFlow(this.errorStateFlow, activity, 7), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), kotlin.collections.CollectionsKt.emptyList());
        // Starts right away (DEFAULT start) in the view-model scope, with this view model and
        // sourceModule passed in.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForwardResultCoroutine(this, sourceModule, null));
    }
}
