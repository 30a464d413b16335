/*
 * Holds the password screen's typed text and UI state. Text goes into inputText, and
 * isSubmitEnabled is derived from it through FlowCollectorAdapter with id 0 and shared in
 * viewModelScope. uiState is a read-only StateFlow over mutableUiState, and new states are
 * published by replacing that flow's value.
 */
package app.passwordauth;

import androidx.lifecycle.ViewModel;

import app.auth.step.TokenRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PasswordAuthViewModel extends ViewModel {
    public final TokenRepository repository;
    public final MutableStateFlow inputText;
    public final StateFlow uiState;
    public final MutableStateFlow mutableUiState;
    public final StateFlow isSubmitEnabled;

    public PasswordAuthViewModel(TokenRepository tokenRepository) {
        this.repository = tokenRepository;
        this.inputText = StateFlowKt.MutableStateFlow("");
        // The upstream stays active for 5 seconds after the last subscriber leaves, and the cached
        // value never expires. The initial value comes from the text at construction: "" is blank,
        // so submit starts disabled. inputText must be assigned before this line because it is
        // read here.
        this.isSubmitEnabled = FlowKt.stateIn(new FlowCollectorAdapter(inputText, 0), androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.valueOf(!kotlin.text.StringsKt.isBlank((CharSequence) inputText.getValue())));
        // Mask 7 ignores all three arguments, so the screen starts as (false, false, null).
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new PasswordAuthUiState(false, false, null, 7));
        this.mutableUiState = mutableState;
        this.uiState = FlowKt.asStateFlow(mutableState);
    }
}
