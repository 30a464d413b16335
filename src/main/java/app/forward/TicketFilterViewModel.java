package app.forward;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.a1_2;

import app.notification.SourceContinuation;

import app.flow2.h1_2;
import app.flow2.o0_2;
import app.flow2.u0_2;
import app.flow2.x0_2;

public final class TicketFilterViewModel extends a1_2 {

    public final h1_2 uiState = u0_2.c(new TicketFilterUiState());
    /**
     * uiStateFlow is the same object as uiState, not a copy.
     */
    public final h1_2 uiStateFlow = this.uiState;

    public final h1_2 errorState = u0_2.c(null);
    public final h1_2 errorStateFlow = this.errorState;

    public final o0_2 filterActions;
    public boolean loading;

    public TicketFilterViewModel(FragmentActivity activity, SourceContinuation sourceModule) {
        // Shared in this view model's scope; 5000L and 2 are passed to x0_2.a as given.
        this.filterActions = u0_2.r(new androidx.slidingpanelayout.widget.b_2(this.errorStateFlow, activity, 7), androidx.lifecycle.u0_2.i(this), x0_2.a(5000L, 2), of.s_2.q);
        // Launches ForwardResultCoroutine in the same scope while the constructor is still
        // running.
        mg.b0_2.v(androidx.lifecycle.u0_2.i(this), null, null, new ForwardResultCoroutine(this, sourceModule, null), 3);
    }
}
