package app.product;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.files.FileUiState;
import app.ui2.FailureResult;
import app.ui2.ResourceMessageException;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;

import download.Payload;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The confirm button of the ticket-submit form (case 0 of ClickHandler, whose other cases belong
 * to other screens). A blank title or description or no product marks those fields empty; a first
 * attachment whose upload has not finished refuses with missing_essential_fields; otherwise the
 * state turns to loading and SubmitReviewAction sends the ticket. Clicks while loading are ignored.
 */
public final class TicketSubmitClickListener implements View.OnClickListener {
    public final TicketSubmitFragment fragment;

    public TicketSubmitClickListener(TicketSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        UiHelpersKt.hideKeyboardInFragment(fragment);
        TicketSubmitViewModel viewModel = fragment.getViewModel();
        MutableStateFlow mutableUiState = viewModel.mutableUiState;
        TicketSubmitUiState state = (TicketSubmitUiState) mutableUiState.getValue();
        if (state.loading) {
            return;
        }
        Object old;
        if (StringsKt.isBlank(state.title) || StringsKt.isBlank(state.description) || state.selectedProductPosition == 0) {
            TicketSubmitUiState current;
            do {
                old = mutableUiState.getValue();
                current = (TicketSubmitUiState) old;
            } while (!mutableUiState.compareAndSet(old, TicketSubmitUiState.copy(current, false, StringsKt.isBlank(current.title),
                    current.selectedProductPosition == 0, StringsKt.isBlank(current.description), null, null, 143)));
            return;
        }
        // The attachments are the view model's files; only the first one is checked.
        FileUiState file = (FileUiState) CollectionsKt.firstOrNull((List) viewModel.getFilesFlow().getValue());
        if (file != null && !(file.state instanceof Payload)) {
            do {
                old = mutableUiState.getValue();
            } while (!mutableUiState.compareAndSet(old, TicketSubmitUiState.copy((TicketSubmitUiState) old, false, false, false, false, null,
                    new FailureResult(new ResourceMessageException(), null, 6), 143)));
            return;
        }
        do {
            old = mutableUiState.getValue();
        } while (!mutableUiState.compareAndSet(old, TicketSubmitUiState.copy((TicketSubmitUiState) old, true, false, false, false, null, null, 142)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) (scope, c) -> new SubmitReviewAction(viewModel, file).invoke((kotlin.coroutines.Continuation) c));
    }
}
