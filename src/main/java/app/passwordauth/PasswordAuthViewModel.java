package app.passwordauth;

import androidx.lifecycle.a1_2;

import app.auth.step.TokenRepository;

import app.flow2.h1_2;
import app.flow2.o0_2;
import app.flow2.u0_2;
import app.flow2.x0_2;

public final class PasswordAuthViewModel extends a1_2 {
    public final TokenRepository repository;
    public final h1_2 inputText;
    public final o0_2 uiState;
    public final h1_2 mutableUiState;
    public final o0_2 isSubmitEnabled;

    public PasswordAuthViewModel(TokenRepository tokenRepository) {
        this.repository = tokenRepository;
        this.inputText = u0_2.c("");
        // Starts from the current input text, so the first read does not wait for the flow.
        this.isSubmitEnabled = u0_2.r(new FlowCollectorAdapter(inputText, 0), androidx.lifecycle.u0_2.i(this), x0_2.a(5000L, 2), Boolean.valueOf(!kg.j.d0((CharSequence) inputText.getValue())));
        // Mask 7 makes the initial state not logged in, not loading and without an error.
        h1_2 mutableState = u0_2.c(new PasswordAuthUiState(false, false, null, 7));
        this.mutableUiState = mutableState;
        // uiState wraps mutableUiState, so only this class sets the state.
        this.uiState = new o0_2(mutableState);
    }
}
