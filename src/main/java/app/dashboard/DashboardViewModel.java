/*
 * Owns the dashboard screen state and starts loading it as soon as it is constructed.
 * loadDashboard marks the state as loading and launches a coroutine in the view-model scope that
 * runs collectNotificationsState with this view model, which is where later states come from.
 * uiState is the same flow object as mutableState, exposed under a second name.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;

import app.ticket.FormRepository;

public final class DashboardViewModel extends ViewModel {
    public final FormRepository repository;
    public String pendingNotice;
    /**
     * Starts with all defaults: not loading, no dashboard and no error.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new DashboardUiState(false, null, null, 7));
    public final MutableStateFlow uiState;

    public DashboardViewModel(FormRepository repository) {
        this.repository = repository;
        MutableStateFlow mutableStateFlow = this.mutableState;
        this.uiState = mutableStateFlow;
        // Runs after the field initializers, so mutableState and uiState are already set when
        // loadDashboard reads them.
        loadDashboard();
    }

    public final void loadDashboard() {
        // A load already in progress makes this call a no-op, so repeated calls do not launch a
        // second collector.
        if (((DashboardUiState) this.uiState.getValue()).loading) {
            return;
        }
        MutableStateFlow mutableStateFlow;
        Object value;
        // The compare-and-set retry replaces whatever state is current with a plain loading state,
        // discarding any earlier dashboard or error.
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new DashboardUiState(true, null, null, 6)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, c) -> CollectNotificationsStateKt.collectNotificationsState(this, (kotlin.coroutines.Continuation) c));
    }
}
