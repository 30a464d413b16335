package app.list;

import androidx.lifecycle.ViewModel;

import app.message.AuthInterceptor;
import data.message.MessageItemsRequest;

import app.flow2.h1_2;
import app.flow2.n0_2;
import app.flow2.u0_2;

import app.sources.g0_2;

/**
 * State starts as MessageItemsRequest(1, false); uiState is derived from it through the paging
 * lambda.
 */
public final class MessagesViewModel extends ViewModel {
    public final h1_2 state;
    public final n0_2 uiState;
    public final AuthInterceptor repository;
    public kotlin.Pair selection;
    public final h1_2 mutableState;

    public MessagesViewModel(AuthInterceptor messagesRepository) {
        super();
        this.repository = messagesRepository;
        mutableState = u0_2.c(new MessageItemsRequest(1, false));
        // state and mutableState are the same object, so writes through either are seen by the
        // uiState pipeline.
        state = mutableState;
        // q holds the selected position and r the selected id; (-1, null) means nothing is
        // selected.
        selection = new kotlin.Pair((Integer) (-1), (Object) null);
        qg.n_2 flow = u0_2.s(this.state, new PagingSuspendLambda(0, this));
        androidx.slidingpanelayout.widget.b_2 mappedFlow = new androidx.slidingpanelayout.widget.b_2(
                flow, this, 1);

        this.uiState = g0_2.b(new WrappedFlow(0, mappedFlow),
                androidx.lifecycle.u0_2.i(this));
    }
}
