package app.product;

import android.app.Activity;

import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;

import com.google.android.material.snackbar.Snackbar;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;

import errors.ErrorMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The ticket-submit case (kind 0) of ActionCallback, whose other kinds need the login screens:
 * replaces the fragment's snackbar with the error's message, then clears the error of the view
 * model's state (mask 255 keeps every other field).
 */
public final class TicketSubmitErrorAction extends Lambda implements Function1 {
    public final TicketSubmitFragment fragment;
    public final FailureResult error;

    public TicketSubmitErrorAction(TicketSubmitFragment fragment, FailureResult error) {
        super(1);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final Object invoke(Object object) {
        Activity activity = (Activity) object;
        Snackbar shown = fragment.settingsStore;
        if (shown != null && shown.isShownOrQueued()) {
            shown.dismiss();
        }
        fragment.settingsStore = UiHelpersKt.showSnackbarWithAction(fragment, ErrorMessages.getErrorMessage(activity, error), null, null);
        MutableStateFlow mutableUiState = fragment.getViewModel().mutableUiState;
        Object value;
        do {
            value = mutableUiState.getValue();
        } while (!mutableUiState.compareAndSet(value,
                TicketSubmitUiState.copy((TicketSubmitUiState) value, false, false, false, false, null, null, 255)));
        return Unit.INSTANCE;
    }
}
