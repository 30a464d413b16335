/*
 * View model that owns the poll screen state in a MutableStateFlow and starts loading when
 * created. state and mutableState refer to the same flow. startLoading resets the state to a fresh
 * loading snapshot, then launches a coroutine in the view model scope that runs fetchContinuation
 * for this view model.
 */
package app.state;

import android.app.Application;

import app.ticket.FormRepository;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PollViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableStateFlow<PollUiState> mutableState;
    public final String pollId;
    public final FormRepository repository;
    public final MutableStateFlow<PollUiState> state;

    public PollViewModel(String pollId, FormRepository formRepository, Application application) {
        super(application);
        this.pollId = pollId;
        this.repository = formRepository;
        // Mask 126 leaves only loading true; every other field starts null or false.
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(new PollUiState(true, null, null, null, null, null, 126));
        this.mutableState = initialState;
        this.state = initialState;
        // Called last, after pollId, repository and both state fields are set.
        startLoading();
    }

    // Puts the state back to loading, then loads the poll
    public final void startLoading() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        Object current;
        do {
            current = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(current, new PollUiState(true, null, null, null, null, null, 126)));
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, c) -> FetchContinuationKt.fetchContinuation(this, (kotlin.coroutines.Continuation) c));
    }
}
