/*
 * Keeps the message detail screen state for one message id in a MutableStateFlow and starts
 * loading as soon as it is constructed. The repositories are held for LoadDetailsCoroutine, which
 * receives this view model. uiStateFlow is the same flow object as uiState, and alpha is the same
 * float state as alphaState, which starts at 0.
 */
package app.message.detail;

import android.app.Application;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.lifecycle.AndroidViewModel;

import app.ticket.FormRepository;
import app.messages.MessageRepository;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MessageDetailViewModel extends AndroidViewModel {
    public final MessageRepository repository;
    public final FormRepository formRepository;
    public final int messageId;

    public final MutableStateFlow<MessageDetailUiState> uiState;
    public final MutableStateFlow<MessageDetailUiState> uiStateFlow;

    public final ParcelableSnapshotMutableFloatState alphaState
            = (ParcelableSnapshotMutableFloatState) androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final ParcelableSnapshotMutableFloatState alpha;

    public MessageDetailViewModel(
            int messageId,
            MessageRepository repository,
            FormRepository formRepository,
            Application application
    ) {
        super(application);
        this.messageId = messageId;
        this.repository = repository;
        this.formRepository = formRepository;

        // Mask 126 leaves bit 1 clear, so loading stays true, every other reference is null and
        // formSent is false.
        uiState = StateFlowKt.MutableStateFlow(new MessageDetailUiState(true,
                null, null, null, null, null,
                126));
        uiStateFlow = uiState;
        alpha = alphaState;
        // Called last, so that both repositories and both flows are assigned before the coroutine
        // can reach them.
        loadDetails();
    }

    /**
     * Resets the state to a fresh loading state, then starts loading in the view model scope.
     */
    public final void loadDetails() {
        MutableStateFlow<MessageDetailUiState> stateFlow;
        MessageDetailUiState oldState;
        // Loops until compareAndSet(oldState, new) returns true. The new value never depends on oldState, so
        // the loop always ends in the fresh loading state, whatever was there before.
        do {
            stateFlow = uiState;
            oldState = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(oldState, new MessageDetailUiState(true,
                null, null, null, null, null,
                126)));

        // The launch comes after the reset, so the coroutine starts from the loading state; each
        // call to loadDetails launches one more coroutine.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDetailsCoroutine(this, null));
    }
}
