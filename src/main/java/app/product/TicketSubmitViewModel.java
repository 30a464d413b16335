/*
 * View model for the ticket-submit screen, built on AttachmentViewModel with separate upload and
 * load task factories. It keeps the form state and the item list in state flows, each also exposed
 * under a second field that refers to the same flow. On creation it starts a coroutine that runs
 * ShareProductsAction with this view model and the activity.
 */
package app.product;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import network.TaskFactory;
import errors.ErrorMessages;
import app.files.AttachmentViewModel;
import app.ticket5.TicketRepository;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.BuildersKt;

import app.products.ProductRepository;

public final class TicketSubmitViewModel extends AttachmentViewModel {

    public final TicketRepository apiClient;
    public final ProductRepository repository;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow mutableItems;  // starts as an empty list
    public final MutableStateFlow items;
    public List products;

    public TicketSubmitViewModel(FragmentActivity fragmentActivity, TicketRepository repoData,
                                 ProductRepository repository2, TaskFactory uploadWebService,
                                 TaskFactory loadWebService) {

        super(uploadWebService, loadWebService);

        this.apiClient = repoData;
        this.repository = repository2;

        // Initial form: not loading, empty title and description, product position 0, no empty
        // flags, no ticket number and no error.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new TicketSubmitUiState(false, "", 0,
                "", false, false, false, null,
                null));
        this.uiState = this.mutableUiState;  // same flow, exposed as the ui state

        this.mutableItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.items = this.mutableItems; // same flow, exposed as the items

        // Launch a coroutine in the viewModelScope
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) (scope, c) -> new ShareProductsAction(this, fragmentActivity).invoke((kotlin.coroutines.Continuation) c));
    }

    @Override
    public final String formatError(Context context, Exception exceptionMessage) {
      return ErrorMessages.getErrorText(context, exceptionMessage);
    }
}
