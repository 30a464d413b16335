/*
 * Holds step-1 authentication state: the typed username, a submit flag derived from it, and the UI
 * state that the fragment and the login coroutines both update. Construction launches
 * PhoneNumberValidationCoroutine in viewModelScope with the account API and the portal request, so
 * it is cancelled when the view model is cleared.
 */
package app.auth2;

import app.auth.AccountRepository;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;

import app.passwordauth.FlowCollectorAdapter;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.portal.PortalRequest;

import app.auth.step.RequestRunner;

public final class Step1AuthenticationViewModel extends ViewModel {

    public final StateFlow canSubmit;
    public final MutableStateFlow mutableUiState;
    public final RequestRunner repository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow usernameFlow;

    public Step1AuthenticationViewModel(RequestRunner repository, final AccountRepository accountRepository, final PortalRequest portalRequest) {
        // Starts empty, so the initial canSubmit value computed below is false until the username
        // flow emits.
        this.usernameFlow = StateFlowKt.MutableStateFlow("");
        // Submitting is allowed once the username is not blank
        this.canSubmit = FlowKt.stateIn(new FlowCollectorAdapter(this.usernameFlow, 1), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                !kotlin.text.StringsKt.isBlank((CharSequence) this.usernameFlow.getValue()));
        // Mask 15 sets every field to its default: no versions, no status, not loading, no error.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new Step1AuthenticationUiState(null, null, false, null, 15));
        // Both names refer to the same flow object.
        this.uiState = this.mutableUiState;
        this.repository = repository;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> PhoneNumberValidationCoroutineKt.PhoneNumberValidationCoroutine(accountRepository.getApi(), portalRequest, this, (kotlin.coroutines.Continuation) cont));
    }
}
