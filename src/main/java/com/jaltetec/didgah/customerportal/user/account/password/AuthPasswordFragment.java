package com.jaltetec.didgah.customerportal.user.account.password;

import wrappers.LambdaWrapper;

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
import databinding.FormBindingImpl;
import app.fragment.effects.AuthOtpOwnerProvider;
import app.fragment.effects.FragmentEffectContinuation;
import app.ticketfilter.StateValueFunction;
import app.login.PortalViewModel;
import passwordauth.ClickHandler;
import app.passwordauth.LazyHolder;
import passwordauth.LoginCoroutine;
import app.passwordauth.PasswordAuthUiState;
import app.passwordauth.PasswordAuthViewModel;
import app.passwordauth.ProviderSupplier;
import app.passwordauth.SwitchCallback;
import transitions.SlideTransition;
import app.ui2.UiHelpersKt;
import views.ViewHelper;

import kotlin.jvm.internal.Intrinsics;
import runtime.ObjectRefContinuation;

import common.ErrorMapper;

import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.textfield.TextInputEditText;

import coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.SynchronizedLazyImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadonlyStateFlow;

import dialogs.ErrorDialog;

import version.AvailableVersions;
import request.PortalRequest;

/**
 * Password step of the login. It shows the identifier from the shared PortalViewModel, checks the
 * form, and starts the login on PasswordAuthViewModel.
 */
public final class AuthPasswordFragment extends Fragment {

    public ErrorDialog errorDialog;
    public FormBinding binding;

    public final ViewModelLazy authViewModel;
    public final ViewModelLazy requestViewModel;

    public AuthPasswordFragment() {
        // Both owner providers for PortalViewModel read this one synchronized lazy, so the store
        // and the extras come from the same owner.
        SynchronizedLazyImpl lazy = ErrorMapper.lazy(new LazyHolder(this, 0));
        this.requestViewModel = new ViewModelLazy(
                ObjectRefContinuation.getOrCreateKotlinClass(PortalViewModel.class),
                new AuthOtpOwnerProvider(lazy, 2), new ProviderSupplier(this, 0),
                new AuthOtpOwnerProvider(lazy, 3));
        Lazy lazy2;
        // This lazy is created without locking, so its first read must happen on a single thread.
        lazy2 = ErrorMapper.lazy(LazyThreadSafetyMode.NONE, new LambdaWrapper(20, new LazyHolder(this, 1)));
        this.authViewModel = new ViewModelLazy(
                ObjectRefContinuation.getOrCreateKotlinClass(PasswordAuthViewModel.class),
                new StateValueFunction(8, lazy2), new ProviderSupplier(this, 1),
                new StateValueFunction(9, lazy2));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is assigned in onCreateView. If this runs before onCreateView, it throws instead
        // of returning null.
        FormBinding messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        messageBinding.messageText.setText(((PortalViewModel) this.requestViewModel.getValue()).request.identifier);

        FormBinding passwordBinding = this.binding;
        if (passwordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText editTextPassword = passwordBinding.inputField;
        Intrinsics.checkNotNullExpressionValue(editTextPassword, "editTextPassword");
        UiHelpersKt.setActionListener(new SwitchCallback(0, this), editTextPassword);

        FormBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button negativeButton = submitBinding.negativeButton;
        Intrinsics.checkNotNull(negativeButton);
        // submitPassword treats this button's enabled state as the sign that the input is valid.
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

        // The state is collected only while the fragment is at least STARTED.
        ReadonlyStateFlow uiState = ((PasswordAuthViewModel) this.authViewModel.getValue()).uiState;
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new FragmentEffectContinuation(uiState, null, this, 1));
    }

    /**
     * Hides the keyboard, then checks the input and sends the login. It returns without doing
     * anything when there is no session or a login is already loading.
     */
    public final void submitPassword() {
        UiHelpersKt.hideKeyboardInFragment(this);

        FormBinding formBinding = this.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A disabled negative button means the input is invalid. The snackbar is kept in
        // errorDialog and nothing is sent.
        if (!formBinding.negativeButton.isEnabled()) {
            this.errorDialog = UiHelpersKt.showSnackbarFromResource(R.string.loginScreenError_invalidInput, this);
            return;
        }

        AvailableVersions userSessionDto = ((PortalViewModel) this.requestViewModel.getValue()).session;
        // Without a session there is nothing to log in against, so this returns with no message to
        // the user.
        if (userSessionDto == null) return;

        PasswordAuthViewModel viewModel = (PasswordAuthViewModel) this.authViewModel.getValue();
        PortalRequest loginRequest = ((PortalViewModel) this.requestViewModel.getValue()).request;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");

        // A login is already in progress
        if (((PasswordAuthUiState) ((MutableStateFlow) viewModel.uiState.flow).getValue()).isLoading) return;

        // The token is cleared before the password is set, so a token left over from an earlier
        // attempt doesn't stay in the request with the password.
        loginRequest.token = null;
        loginRequest.password = (String) viewModel.inputText.getValue();

        MutableStateFlow stateFlow;
        Object value;
        PasswordAuthUiState value1;
        PasswordAuthUiState newState;
        // Compare-and-set retries whenever another writer changed the state between the read and
        // the write, so the replacement is atomic.
        do {
            stateFlow = viewModel.mutableUiState;
            value = stateFlow.getValue();
            value1 = (PasswordAuthUiState) value;
            newState = new PasswordAuthUiState(false, true, null, 5);
        } while (!stateFlow.compareAndSet(value, newState));

        // The coroutine runs in the view model's scope. It outlives this fragment's view and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginCoroutine(viewModel, userSessionDto, loginRequest, null), 3);
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);

        SlideTransition hideTransition = new SlideTransition(true);
        k().g = hideTransition;

        SlideTransition showTransition = new SlideTransition(false);
        k().h = showTransition;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int classInit = FormBinding.$r8$clinit;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // attachToParent is false. The container only supplies layout params, and the fragment
        // manager attaches the returned root.
        FormBinding formBinding = (FormBinding) ViewDataBinding.inflateInternal(inflater, 2131558457, container, false, null);
        formBinding.setLifecycleOwner(u());
        PasswordAuthViewModel viewModel = (PasswordAuthViewModel) this.authViewModel.getValue();
        // Binds the view model variable and schedules a rebind
        FormBindingImpl bindingImpl = (FormBindingImpl) formBinding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // The dirty flag is set under the binding's own lock, before the change notification
            // and the rebind request.
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.requestRebind();
        // binding is stored only after the view model is bound, so onViewCreated always sees a
        // fully bound form.
        this.binding = formBinding;

        View root = formBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

}
