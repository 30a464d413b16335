package app.list;

import androidx.lifecycle.ViewModel;

import app.message.AuthInterceptor;
import data.message.MessageItemsRequest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.paging.CachedPagingDataKt;
import androidx.lifecycle.ViewModelKt;

/**
 * State starts as MessageItemsRequest(1, false); uiState is derived from it through the paging
 * lambda.
 */
public final class MessagesViewModel extends ViewModel {
    public final MutableStateFlow state;
    public final Flow uiState;
    public final AuthInterceptor repository;
    public kotlin.Pair selection;
    public final MutableStateFlow<MessageItemsRequest> mutableState;

    public MessagesViewModel(AuthInterceptor messagesRepository) {
        super();
        this.repository = messagesRepository;
        mutableState = StateFlowKt.MutableStateFlow(new MessageItemsRequest(1, false));
        // state and mutableState are the same object, so writes through either are seen by the
        // uiState pipeline.
        state = mutableState;
        // first holds the selected position and second the selected id; (-1, null) means nothing is
        // selected.
        selection = new kotlin.Pair((Integer) (-1), (Object) null);
        Flow flow = FlowKt.transformLatest(this.state, (kotlin.jvm.functions.Function3) new MessagesPagerLambda(0, this));
        MessagePagesFlow mappedFlow = new MessagePagesFlow(
                flow, this, 1);

        this.uiState = CachedPagingDataKt.cachedIn((Flow) new WrappedFlow(0, mappedFlow),
                ViewModelKt.getViewModelScope(this));
    }

    /** Ids of the messages to open in the detail pane; one is posted per row click. */
    public final MutableSharedFlow<Integer> openMessageEvent = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public final void openMessage(int messageId) {
        openMessageEvent.tryEmit(messageId);
    }

    /**
     * Loads the list again from the first page. The paging source writes the page it loads into the
     * request it was given, so a request for page 0 (nothing loaded yet) always differs from the
     * current one and restarts the pager; the source then loads page 1.
     */
    public final void refresh() {
        mutableState.setValue(new MessageItemsRequest(0, mutableState.getValue().newMessages));
    }
}
