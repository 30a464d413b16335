/*
 * Drives the password step of a login that a shared PortalViewModel carries between screens.
 * onCreateView inflates a data-bound form tied to PasswordAuthViewModel, and onViewCreated shows
 * the request's username, wires the editor action and both buttons, and collects the view model's
 * uiState. submitPassword is the submit path: it checks the form, copies the typed password into
 * the shared request, moves the ui state to a new value and launches LoginCoroutine in the view
 * model scope. The binding field is set in onCreateView, so every later method depends on that
 * call having run first.
 */
package com.jaltetec.didgah.customerportal.user.account.password;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import buttons.ButtonHelper;
import app.binding.FormBinding;
import app.binding.FormInputBinding;
import app.fragment.effects.AuthOtpOwnerProvider;
import app.release.ViewModelStoreProvider;
import app.passwordauth.PasswordStateCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import app.login.PortalViewModel;
import app.passwordauth.ClickHandler;
import app.passwordauth.LazyHolder;
import app.passwordauth.ProviderSupplier;
import app.passwordauth.LoginCoroutine;
import app.passwordauth.PasswordAuthUiState;
import app.passwordauth.PasswordAuthViewModel;
import app.passwordauth.PasswordEditorAction;
import com.google.android.material.transition.MaterialSharedAxis;
import app.ui2.UiHelpersKt;
import views.ViewHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineStart;

import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.google.android.material.snackbar.Snackbar;

import version.AvailableVersions;
import app.portal.PortalRequest;

public final class AuthPasswordFragment extends Fragment {

    /**
     * Holds the snackbar from the most recent invalid-input submit; each rejected submit replaces
     * it.
     */
    public Snackbar errorDialog;
    /**
     * Assigned at the end of onCreateView; every reader throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public FormBinding binding;

    public final ViewModelLazy authViewModel;
    public final ViewModelLazy requestViewModel;

    public AuthPasswordFragment() {
        // One lazy owner feeds both the store producer and the extras producer of PortalViewModel,
        // so both resolve from the same object; this lazy uses the default synchronized mode.
        Lazy lazy = LazyKt.lazy(new LazyHolder(this, 0));
        this.requestViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PortalViewModel.class),
                new AuthOtpOwnerProvider(lazy, 2), new ProviderSupplier(this, 0),
                new AuthOtpOwnerProvider(lazy, 3));
        Lazy lazy2;
        // NONE mode skips locking, so this lazy must only be first read from one thread, as the
        // lifecycle callbacks here are.
        lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyHolder(this, 1));
        this.authViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PasswordAuthViewModel.class),
                new ViewModelStoreProvider(lazy2, 1), new ProviderSupplier(this, 1),
                new ViewModelStoreProvider(lazy2, 0));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FormBinding messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // First read of requestViewModel may create it; the username shown is the one already
        // stored on the shared request.
        messageBinding.messageText.setText(((PortalViewModel) this.requestViewModel.getValue()).request.username);

        FormBinding passwordBinding = this.binding;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText editTextPassword = passwordBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(editTextPassword, "editTextPassword");
        UiHelpersKt.setActionListener(new PasswordEditorAction(this), editTextPassword);

        FormBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button negativeButton = submitBinding.negativeButton;
        // The button must exist in the layout; a null here fails immediately rather than at click
        // time.
        Intrinsics.checkNotNull(negativeButton);
        ButtonHelper.attach(this, negativeButton);
        negativeButton.setOnClickListener(new ClickHandler(this, 0));
        ViewHelper.setup(negativeButton);
        FormBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickHandler clickHandler = new ClickHandler(this, 1);
        backBinding.positiveButton.setOnClickListener(clickHandler);

        // Collection is registered with the STARTED state, so state updates are handled through
        // PasswordStateCollector while the fragment is at least started.
        StateFlow uiState = ((PasswordAuthViewModel) this.authViewModel.getValue()).uiState;
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new PasswordStateCollector(uiState, null, this));
    }

    public final void submitPassword() {
        // The keyboard is hidden before any check, so even a rejected submit closes it.
        UiHelpersKt.hideKeyboardInFragment(this);

        FormBinding formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A disabled negativeButton is the form's signal of invalid input: a snackbar is shown and
        // nothing is sent.
        if (!formBinding.negativeButton.isEnabled()) {
            this.errorDialog = UiHelpersKt.showSnackbarFromResource(R.string.loginScreenError_invalidInput, this);
            return;
        }

        AvailableVersions userSessionDto = ((PortalViewModel) this.requestViewModel.getValue()).availableVersions;
        // Without available versions the submit ends silently, with no message and no state
        // change.
        if (userSessionDto == null) return;

        PasswordAuthViewModel viewModel = (PasswordAuthViewModel) this.authViewModel.getValue();
        PortalRequest loginRequest = ((PortalViewModel) this.requestViewModel.getValue()).request;
        // getClass here only forces a null check on the view model.
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");

        // A login is already in progress
        if (((PasswordAuthUiState) ((MutableStateFlow) viewModel.mutableUiState).getValue()).isLoading) return;

        // The shared request object is changed in place: its token is dropped and its password is
        // taken from the view model's current inputText on every submit.
        loginRequest.token = null;
        loginRequest.password = (String) viewModel.inputText.getValue();

        MutableStateFlow stateFlow;
        Object value;
        PasswordAuthUiState value1;
        PasswordAuthUiState newState;
        // The loop retries until compareAndSet succeeds; the previous state is read but not
        // merged, so the new state replaces whatever was there.
        do {
            stateFlow = viewModel.mutableUiState;
            value = stateFlow.getValue();
            value1 = (PasswordAuthUiState) value;
            newState = new PasswordAuthUiState(false, true, null, 5);
        } while (!stateFlow.compareAndSet(value, newState));

        // The login runs in viewModelScope with default context and start, so it is tied to the
        // view model's life rather than the view's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(viewModel, userSessionDto, loginRequest, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enter slides forward on the X axis and return slides backward, mirroring the exit and
        // reenter transitions of the step1 fragment.
        MaterialSharedAxis hideTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        setEnterTransition(hideTransition);

        MaterialSharedAxis showTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        setReturnTransition(showTransition);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int classInit = FormBinding.layoutVersion;
        Object mapper = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FormBinding formBinding = (FormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth_password, container, false);
        // Using the view's lifecycle owner stops binding observers when the view is destroyed, not
        // the fragment.
        formBinding.setLifecycleOwner(getViewLifecycleOwner());
        PasswordAuthViewModel viewModel = (PasswordAuthViewModel) this.authViewModel.getValue();
        // Binds the view model variable and schedules a rebind
        FormInputBinding bindingImpl = (FormInputBinding) formBinding;
        bindingImpl.viewModel = viewModel;
        // The flag update is made while holding the binding's lock so it does not interleave with
        // the binding's own updates to dirtyFlags.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.invalidateAll();
        // The field is set only after the view model is bound, so onViewCreated always sees a
        // complete binding.
        this.binding = formBinding;

        View root = formBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

}
