/*
 * Handles a submit on step 1 in two stages chosen by kind. Kind 0 takes the edited field, hides
 * the keyboard and passes a kind-1 handler to runWithActivity. Any other kind does the submit with
 * the Activity it receives. The submit copies the username from the step view model into the
 * PortalViewModel's request, marks the UI state as loading and launches LoginStateCoroutine in
 * viewModelScope.
 */
package app.auth2;

import android.app.Activity;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.binding.InputFormBinding;

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.login.PortalViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.portal.PortalRequest;

import app.release.UpdateChecker;

import app.ui2.UiHelpersKt;

public final class Step1ClickHandler implements Function1 {
    public final int kind;
    public final Step1AuthenticationFragment fragment;

    public Step1ClickHandler(Step1AuthenticationFragment step1AuthenticationFragment, int kind) {
        this.kind = kind;
        this.fragment = step1AuthenticationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Step1AuthenticationFragment step1AuthenticationFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(step1AuthenticationFragment, "this$0");
                Intrinsics.checkNotNullParameter((EditText) obj, "it");
                UiHelpersKt.hideKeyboardInFragment(step1AuthenticationFragment);
                UiHelpersKt.runWithActivity(step1AuthenticationFragment, new Step1ClickHandler(step1AuthenticationFragment, 1));
                return unit;
            default:
                Activity it = (Activity) obj;
                Intrinsics.checkNotNullParameter(step1AuthenticationFragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                InputFormBinding inputFormBinding = step1AuthenticationFragment.binding;
                // A null binding means the view is not set up yet; this throws rather than
                // submitting.
                if (inputFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (inputFormBinding.button.isEnabled()) {
                    Step1AuthenticationViewModel step1AuthenticationViewModel = (Step1AuthenticationViewModel) step1AuthenticationFragment.stepViewModel.getValue();
                    PortalRequest request = ((PortalViewModel) step1AuthenticationFragment.requestViewModel.getValue()).request;
                    step1AuthenticationViewModel.getClass();
                    Intrinsics.checkNotNullParameter(request, "loginRequest");
                    // A request already in flight blocks a second one, so repeated taps start only
                    // one login.
                    if (!((Step1AuthenticationUiState) step1AuthenticationViewModel.uiState.getValue()).isLoading) {
                        MutableSharedFlow eventFlow = UpdateChecker.eventFlow;
                        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(step1AuthenticationViewModel);
                        // The update check is launched in the view model's scope only while
                        // UpdateChecker.checked is set.
                        if (UpdateChecker.checked) {
                            UpdateChecker.checkForUpdate(it, scope);
                        }
                        String str = (String) step1AuthenticationViewModel.usernameFlow.getValue();
                        Intrinsics.checkNotNullParameter(str, "<set-?>");
                        // The username must be copied before launching, since the coroutine
                        // receives this same request object.
                        request.username = str;
                        // Switch the UI state to loading with a compare-and-set loop
                        MutableStateFlow stateFlow;
                        Object value;
                        do {
                            stateFlow = step1AuthenticationViewModel.mutableUiState;
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, new Step1AuthenticationUiState(null, null, true, null, 11)));
                        // Launched after the loading state is set, so the isLoading check above
                        // already sees it on any later tap.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(step1AuthenticationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, cont) -> LoginStateCoroutineKt.LoginStateCoroutine(step1AuthenticationViewModel, request, (kotlin.coroutines.Continuation) cont));
                    }
                } else {
                    // With the button disabled, only a message is shown and no request starts.
                    step1AuthenticationFragment.errorDialog = UiHelpersKt.showSnackbarFromResource(2132017285, step1AuthenticationFragment);
                }
                return unit;
        }
    }
}
