package app.ticket.satisfactionsurvey;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import com.google.android.gms.internal.measurement.u4_2;

import mg.b0_2;

import app.flow2.h1_2;
import app.flow2.u0_2;

public final class SatisfactionSurveyViewModel extends ViewModel {

    public final u4_2 submitter;

    public final app.auth.AccountRepository satisfactionUseCase;

    public final h1_2 mutableUiState;

    public final h1_2 uiState;

    public SatisfactionSurveyViewModel(final FragmentActivity activity, final String ticketId, TicketSatisfaction ticketSatisfaction, final u4_2 submitter, final app.auth.AccountRepository satisfactionUseCase, boolean shouldUpdateSatisfactionTime) {

        this.submitter = submitter;
        this.satisfactionUseCase = satisfactionUseCase;

        // The state starts fully defaulted by mask 63: not loading, empty ticket id, and no form,
        // result or error.
        mutableUiState = u0_2.c(new SatisfactionSurveyUiState(false, null, null, null, null, 63));
        uiState = mutableUiState;

        // The first load starts during construction, so the state is already loading when uiState
        // is first read.
        load(activity, ticketId, ticketSatisfaction, shouldUpdateSatisfactionTime);
    }

    public final void load(final FragmentActivity activity, final String ticketId, final TicketSatisfaction ticketSatisfaction, boolean shouldUpdateSatisfactionTime) {
        h1_2 mutableStateFlow;
        Object oldValue;
        // Switch the state to loading, retrying until the compare-and-set succeeds
        do {
            mutableStateFlow = mutableUiState;
            oldValue = mutableStateFlow.getValue();
        }
        while (!mutableStateFlow.j(oldValue, new SatisfactionSurveyUiState(true, null, null, null, null, 62)));

        b0_2.v(androidx.lifecycle.u0_2.i(this), null, null, new SatisfactionSubmitter(this, ticketSatisfaction, ticketId, shouldUpdateSatisfactionTime, activity, null), 3);
    }

}
