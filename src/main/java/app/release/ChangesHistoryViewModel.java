/*
 * Holds a state flow for the change-history screen and starts loading as soon as it is built.
 * loadChanges swaps the current state for a loading one, then launches an AppReleaseLoader
 * coroutine in the view model scope. That coroutine ends when the view model is cleared.
 */
package app.release;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ticket.FormRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * ViewModel for the change history; loads the releases into a state flow.
 */
public final class ChangesHistoryViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    /**
     * The same flow object as uiState.
     */
    public final MutableStateFlow uiStateFlow;
    public final FormRepository repository;

    public ChangesHistoryViewModel(FragmentActivity activity, FormRepository repository) {
        this.repository = repository;
        this.uiState = StateFlowKt.MutableStateFlow(new ChangesHistoryUiState(false, null, null, null, 15));
        this.uiStateFlow = this.uiState;
        this.loadChanges(activity);
    }

    // Switches the state to loading and launches the loader coroutine
    public final void loadChanges(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MutableStateFlow state;
        Object current;
        // The compare-and-set loop retries if another writer replaced the value between the read
        // and the swap. The old value is thrown away, so earlier items and errors are cleared.
        do {
            state = this.uiState;
            current = state.getValue();
            ChangesHistoryUiState currentState = (ChangesHistoryUiState) current;
        } while (!state.compareAndSet(current, new ChangesHistoryUiState(true, null, null, null, 14)));

        // The loader gets this view model and the context; launch returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, c) -> new AppReleaseLoader(this, context).invoke((kotlin.coroutines.Continuation) c));
    }
}
