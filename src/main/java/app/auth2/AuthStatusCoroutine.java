/*
 * Reacts to each Step1AuthenticationUiState the step-1 fragment collects. It first copies the
 * state's available versions into the fragment's PortalViewModel, then picks an action from the
 * status through AuthResultStatusMapping. Cases 1 to 5 navigate away and then reset the status in
 * the step view model, and case 6 shows a portal-setting error. A null or unmapped status shows or
 * clears the error snackbar. create makes a fresh instance for each emitted value, and invoke runs
 * it at once.
 */
package app.auth2;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.user.account.AuthResultStatus;
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import errors.ErrorMessages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.login.PortalViewModel;

import androidx.navigation.NavController;

import app.ui2.FailureResult;
import app.ui2.UiHelpersKt;

public final class AuthStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted UI state, set by create and cast back by invokeSuspend.
     */
    public Object result;
    public final Step1AuthenticationFragment fragment;

    public AuthStatusCoroutine(Continuation continuation, Step1AuthenticationFragment step1AuthenticationFragment) {
        super(2, continuation);
        this.fragment = step1AuthenticationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same fragment and stores the emitted value in it
        // for invokeSuspend to read.
        AuthStatusCoroutine authStatusCoroutine = new AuthStatusCoroutine(continuation, this.fragment);
        authStatusCoroutine.result = obj;
        return authStatusCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthStatusCoroutine authStatusCoroutine = (AuthStatusCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point and always ends with Unit, so its return value is not
        // needed here.
        authStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        Step1AuthenticationUiState step1AuthenticationUiState = (Step1AuthenticationUiState) this.result;
        // Versions are copied for every state, so the loading state set on submit, which has null
        // versions, also writes null into the PortalViewModel.
        Step1AuthenticationFragment step1AuthenticationFragment = this.fragment;
        ((PortalViewModel) step1AuthenticationFragment.requestViewModel.getValue()).availableVersions = step1AuthenticationUiState.availableVersions;
        AuthResultStatus authResultStatus = step1AuthenticationUiState.status;
        // A null status becomes -1, and a status whose slot was left at 0 also matches no case;
        // both go to default.
        int statusIndex = authResultStatus == null ? -1
                : AuthResultStatusMapping.$SwitchMap$com$jaltetec$didgah$customerportal$data$model$user$account$AuthResultStatus[authResultStatus.ordinal()];
        Unit unit = Unit.INSTANCE;
        com.google.android.material.snackbar.Snackbar showSnackbarWithAction = null;
        switch (statusIndex) {
            case 1:
                // CAN_LOGIN_WITH_PASSWORD goes straight to step 2 with no arguments.
                androidx.navigation.fragment.NavHostFragment.findNavController(step1AuthenticationFragment).navigate(R.id.action_step1AuthenticationFragment_to_step2AuthenticationFragment, null, null);
                consumeStatus(step1AuthenticationUiState);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(step1AuthenticationFragment);
                    // authResultStatus is non-null here because a null status maps to -1; the
                    // action carries the status to the next screen.
                    Intrinsics.checkNotNullParameter(authResultStatus, "authResultStatus");
                    navController.navigate(new AuthResultStatusAction(authResultStatus));
                    consumeStatus(step1AuthenticationUiState);
                    break;
                }
            // INVALID only shows the message and does not reset the status, so the same state
            // stays in the flow.
            case 6:
                step1AuthenticationFragment.errorDialog = UiHelpersKt.showSnackbarFromResource(R.string.error_incorrect_portal_setting_message, step1AuthenticationFragment);
                break;
            // Covers a null or unmapped status. With no activity nothing happens. Otherwise an
            // error shows a snackbar with its message, and no error dismisses the current one;
            // errorDialog then holds the new snackbar or null.
            default:
                FragmentActivity activity = step1AuthenticationFragment.getActivity();
                if (activity != null) {
                    FailureResult failureResult = step1AuthenticationUiState.error;
                    if (failureResult != null) {
                        showSnackbarWithAction = UiHelpersKt.showSnackbarWithAction(step1AuthenticationFragment, ErrorMessages.getErrorMessage(activity, failureResult), null, null);
                    } else {
                        com.google.android.material.snackbar.Snackbar hVar = step1AuthenticationFragment.errorDialog;
                        if (hVar != null) {
                            hVar.dismiss();
                        }
                    }
                    step1AuthenticationFragment.errorDialog = showSnackbarWithAction;
                }
                break;
        }
        return unit;
    }

    /**
     * A status is acted on once: the state keeps its versions without it, so step 1 shown again on
     * the view it left with (back pressed while its exit transition still runs, when onViewCreated's
     * reset does not run) does not navigate again when its collection restarts.
     */
    private void consumeStatus(Step1AuthenticationUiState state) {
        ((Step1AuthenticationViewModel) this.fragment.stepViewModel.getValue()).mutableUiState.compareAndSet(state, new Step1AuthenticationUiState(state.availableVersions, null, false, null, 14));
    }
}
