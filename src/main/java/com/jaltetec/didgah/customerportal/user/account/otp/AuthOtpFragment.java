/*
 * Runs the one-time-code step of sign-in. It shows a code entry form bound to AuthOtpViewModel and
 * shows PortalViewModel's request username as the subtitle. On each view creation it first
 * rewrites the OTP state, and only then wires three buttons and the pin view to their handlers.
 * Finally it collects AuthOtpViewModel's uiState with the STARTED state, so the rewrite is
 * finished before that collector is registered.
 */
package com.jaltetec.didgah.customerportal.user.account.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.login.PortalViewModel;

import app.fragment.effects.OtpPinListener;

import app.binding.PinCodeBaseBinding;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.fragment.effects.AuthOtpFunction;
import app.fragment.effects.AuthOtpFragmentArgs;
import app.fragment.effects.AuthOtpArgumentsProvider;
import app.fragment.effects.OtpAuthenticationUiState;
import app.fragment.effects.AuthOtpViewModel;
import app.fragment.effects.OtpStateCollector;
import app.fragment.effects.AuthOtpOwnerProvider;
import app.release.ViewModelStoreProvider;

import kotlin.LazyKt;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.transition.MaterialSharedAxis;

import app.fragment.effects.OtpEditClickListener;

import androidx.navigation.fragment.NavHostFragment;

import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.R;

public final class AuthOtpFragment extends Fragment {
    public PinCodeBaseBinding binding;
    public Snackbar settingsStore;
    /**
     * Builds AuthOtpFragmentArgs lazily from the bundle its supplier returns on the first
     * getValue.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AuthOtpFragmentArgs.class), new AuthOtpArgumentsProvider(this, 0));
    public final ViewModelLazy authViewModel;
    public final ViewModelLazy viewModel;

    public AuthOtpFragment() {
        AuthOtpFunction authFactory = new AuthOtpFunction(this, 0);
        // Default synchronized lazy, unlike the unsynchronized owner used for AuthOtpViewModel
        // below. PortalViewModel's store and extras providers both read this one owner.
        Lazy ownerLazy = LazyKt.lazy(new AuthOtpArgumentsProvider(this, 1));
        AuthOtpOwnerProvider storeProvider = new AuthOtpOwnerProvider(ownerLazy, 0);
        KClass authViewModelClass = Reflection.getOrCreateKotlinClass(PortalViewModel.class);
        AuthOtpOwnerProvider extrasProvider = new AuthOtpOwnerProvider(ownerLazy, 1);
        this.authViewModel = new ViewModelLazy(authViewModelClass, storeProvider, authFactory, extrasProvider);
        AuthOtpFunction otpFactory = new AuthOtpFunction(this, 1);
        AuthOtpArgumentsProvider fragmentSupplier = new AuthOtpArgumentsProvider(this, 2);
        // Unsynchronized owner lazy for AuthOtpViewModel, so it must be read from one thread. Its
        // store and extras providers share it.
        Lazy viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, fragmentSupplier);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthOtpViewModel.class);
        ViewModelStoreProvider storeFunction = new ViewModelStoreProvider(viewModelOwner, 1);
        ViewModelStoreProvider extrasFunction = new ViewModelStoreProvider(viewModelOwner, 0);
        this.viewModel = new ViewModelLazy(viewModelClass, storeFunction, otpFactory, extrasFunction);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shared-axis X transitions: the forward variant plays on enter and the backward variant
        // on return, so the screen slides in one way and back out the other.
        MaterialSharedAxis enterTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        setEnterTransition(enterTransition);
        MaterialSharedAxis returnTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        setReturnTransition(returnTransition);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int schemaVersion = PinCodeBaseBinding.DEFAULT_VALUE;
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        PinCodeBaseBinding authOtpFunction = (PinCodeBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth_otp, container, false);
        // With the view lifecycle owner, bound observers stop with the view rather than with the
        // fragment.
        authOtpFunction.setLifecycleOwner(getViewLifecycleOwner());
        authOtpFunction.setViewModel((AuthOtpViewModel) this.viewModel.getValue());
        this.binding = authOtpFunction;
        View view = authOtpFunction.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModelLazy viewModelLazy = this.viewModel;
        MutableStateFlow uiState = ((AuthOtpViewModel) viewModelLazy.getValue()).mutableUiState;
        Object expected;
        OtpAuthenticationUiState current;
        boolean resendEnabled;
        // Clears the first flag of the state and keeps the other values
        do {
            Object value;
            // Reads the current value, builds a replacement and retries whenever compareAndSet
            // finds the value changed in between, so a concurrent update is never lost. For
            // example, (true, true, false, false, x) becomes (false, true, false, false, null).
            expected = value = uiState.getValue();
            current = (OtpAuthenticationUiState) value;
            // resendEnabled holds the state's isLoggedIn, which is copied unchanged into the
            // second position.
            resendEnabled = current.isLoggedIn;
        } while (!uiState.compareAndSet(expected, new OtpAuthenticationUiState(false, resendEnabled, current.isLoginLoading, current.isResendOtpLoading, null)));
        PinCodeBaseBinding binding = this.binding;
        // binding is assigned in onCreateView, which runs before this method. Every later read of
        // binding repeats the same uninitialized check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button buttonResendCode = binding.thirdButton;
        Intrinsics.checkNotNullExpressionValue(buttonResendCode, "buttonResendCode");
        // setupOtpButton receives the resend button, this fragment and AuthOtpFunction with index
        // 3. The login button below gets the same call with index 2.
        UiHelpersKt.setupOtpButton(buttonResendCode, this, new AuthOtpFunction(this, 3));
        PinCodeBaseBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button buttonLogin = binding1.secondButton;
        Intrinsics.checkNotNullExpressionValue(buttonLogin, "buttonLogin");
        UiHelpersKt.setupOtpButton(buttonLogin, this, new AuthOtpFunction(this, 2));
        PinCodeBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The contact is the identifier in PortalViewModel's request, filled in by step 1 before this view
        // is created.
        String contactText = UiHelpersKt.localizeDigits(((PortalViewModel) this.authViewModel.getValue()).request.username);
        binding2.subtitleText.setText(contactText);
        PinCodeBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OtpPinListener pinListener = new OtpPinListener(this);
        // Pin view events go to OtpPinListener, which holds this fragment.
        binding3.pinView.setPinViewEventListener(pinListener);
        PinCodeBaseBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OtpEditClickListener clickHandler = new OtpEditClickListener(this);
        binding4.firstButton.setOnClickListener(clickHandler);
        // Collects uiState, a different field from the mutableUiState rewritten above, and
        // registers it with the STARTED state.
        StateFlow events = ((AuthOtpViewModel) viewModelLazy.getValue()).uiState;
        OtpStateCollector collectBlock = new OtpStateCollector(events, null, this);
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, collectBlock);
    }
}
