/*
 * Keeps the survey screen state in a MutableStateFlow and starts loading as soon as it is
 * constructed. load first swaps in a loading state, then launches a coroutine in the ViewModel
 * scope that hands the work to SatisfactionSubmitterKt.loadSatisfaction together with this
 * ViewModel. uiState refers to the same flow object as mutableUiState.
 */
package app.ticket.satisfactionsurvey;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SatisfactionSurveyViewModel extends ViewModel {

    public final TicketSatisfactionUseCase submitter;

    public final app.auth.AccountRepository satisfactionUseCase;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    public SatisfactionSurveyViewModel(final FragmentActivity activity, final String ticketId, TicketSatisfaction ticketSatisfaction, final TicketSatisfactionUseCase submitter, final app.auth.AccountRepository satisfactionUseCase, boolean shouldUpdateSatisfactionTime) {

        this.submitter = submitter;
        this.satisfactionUseCase = satisfactionUseCase;

        // Mask 63 replaces every argument with its default. The initial state is therefore not
        // loading, has an empty ticket id, and holds no form, result, survey or error.
        mutableUiState = StateFlowKt.MutableStateFlow(new SatisfactionSurveyUiState(false, null, null, null, null, 63));
        uiState = mutableUiState;

        load(activity, ticketId, ticketSatisfaction, shouldUpdateSatisfactionTime);
    }

    public final void load(final FragmentActivity activity, final String ticketId, final TicketSatisfaction ticketSatisfaction, boolean shouldUpdateSatisfactionTime) {
        MutableStateFlow mutableStateFlow;
        Object oldValue;
        // Switch the state to loading, retrying until the compare-and-set succeeds
        do {
            mutableStateFlow = mutableUiState;
            // The new value does not depend on oldValue: mask 62 keeps only the true loading flag,
            // so any previous form, result, survey, error and ticket id are dropped.
            oldValue = mutableStateFlow.getValue();
        }
        while (!mutableStateFlow.compareAndSet(oldValue, new SatisfactionSurveyUiState(true, null, null, null, null, 62)));

        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The loader receives the ticketId and flag exactly as passed to load, not values read
        // from the state.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, c) -> SatisfactionSubmitterKt.loadSatisfaction(this, activity, ticketId, ticketSatisfaction, shouldUpdateSatisfactionTime, (kotlin.coroutines.Continuation) c));
    }

}
