package app.state;

import android.app.Application;

import app.ticket.FormRepository;

import kotlinx.coroutines.BuildersKt;

import app.flow2.h1_2;
import app.flow2.u0_2;

/**
 * Holds the poll screen state; state and mutableState are the same object.
 */
public final class PollViewModel extends androidx.lifecycle.a_2 {
    public final h1_2 mutableState;
    public final String pollId;
    public final FormRepository repository;
    public final h1_2 state;

    public PollViewModel(String pollId, FormRepository formRepository, Application application) {
        super(application);
        this.pollId = pollId;
        this.repository = formRepository;
        // Mask 126 leaves only loading set, so the screen starts loading with no content or error,
        // and loading begins at construction.
        h1_2 initialState = u0_2.c(new PollUiState(true, null, null, null, null, null, 126));
        this.mutableState = initialState;
        this.state = initialState;
        startLoading();
    }

    // Puts the state back to loading, then loads the poll
    public final void startLoading() {
        h1_2 mutableStateFlow = this.mutableState;
        Object current;
        do {
            current = mutableStateFlow.getValue();
        } while (!mutableStateFlow.j(current, new PollUiState(true, null, null, null, null, null, 126)));
        // The state is reset before the load is launched, so observers see loading before any
        // result.
        BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new LoadPollContinuation(this, null), 3, null);
    }
}
