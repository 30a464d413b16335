package app.auth2;

import app.auth.AccountRepository;

import androidx.lifecycle.ViewModel;

import mg.b0_2;

import app.passwordauth.FlowCollectorAdapter;

import app.flow2.h1_2;
import app.flow2.o0_2;
import app.flow2.u0_2;
import app.flow2.x0_2;

import portal.PortalRequest;

import app.auth.step.RequestRunner;

public final class Step1AuthenticationViewModel extends ViewModel {

    public final o0_2 canSubmit;
    public final h1_2 mutableUiState;
    public final RequestRunner repository;
    public final h1_2 uiState;
    public final h1_2 usernameFlow;

    public Step1AuthenticationViewModel(RequestRunner repository, final AccountRepository accountRepository, final PortalRequest portalRequest) {
        // The username starts empty, so submitting starts disabled.
        this.usernameFlow = u0_2.c("");
        // Submitting is allowed once the username is not blank
        this.canSubmit = u0_2.r(new FlowCollectorAdapter(this.usernameFlow, 1), androidx.lifecycle.u0_2.i(this), x0_2.a(5000L, 2),
                !kg.j.d0((CharSequence) this.usernameFlow.getValue()));
        // Mask 15 starts with every default: not loading, and no status, versions or error.
        this.mutableUiState = u0_2.c(new Step1AuthenticationUiState(null, null, false, null, 15));
        // uiState is the same object as mutableUiState, not a separate read-only copy.
        this.uiState = this.mutableUiState;
        this.repository = repository;
        // The initial load starts during construction, after every field is set.
        b0_2.v(androidx.lifecycle.u0_2.i(this), null, null, new InitialLoadCoroutine(accountRepository, portalRequest, this, null), 3);
    }
}
