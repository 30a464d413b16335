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

import auth.AuthViewModel;

import com.google.android.material.internal.SwitchingListener;

import app.fragment.effects.AuthOtpFunction;

import flow.EventFlow;
import flow.StateFlowCell;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import otp.AuthOtpActions;
import app.fragment.effects.AuthOtpFragmentArgs;
import otp.AuthOtpSuppliers;
import otp.AuthOtpUiState;
import app.fragment.effects.AuthOtpViewModel;
import otp.FlowCollectBlock;
import otp.LazyOwnerProvider;

import owners.ViewModelOwnerSupplier;

import settings.SettingsStore;

import app.ticketfilter.StateValueFunction;

import app.product.ClickHandler;

import transition.AxisTransition;

import app.ui2.UiHelpersKt;

import util.ErrorMapper;

/**
 * This is the OTP entry step of sign-in. The contact shown comes from AuthViewModel, while code
 * entry, resend and login go through AuthOtpViewModel.
 */
public final class AuthOtpFragment extends Fragment {
    public AuthOtpFunction binding;
    public SettingsStore settingsStore;
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AuthOtpFragmentArgs.class), new AuthOtpSuppliers(this, 0));
    public final ViewModelLazy authViewModel;
    public final ViewModelLazy viewModel;

    public AuthOtpFragment() {
        AuthOtpActions authFactory = new AuthOtpActions(this, 0);
        // AuthViewModel's owner lazy is synchronized, unlike the NONE lazy used for
        // AuthOtpViewModel below.
        Lazy ownerLazy = ErrorMapper.synchronizedLazyOf(new AuthOtpSuppliers(this, 1));
        LazyOwnerProvider storeProvider = new LazyOwnerProvider(ownerLazy, 0);
        KClass authViewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        LazyOwnerProvider extrasProvider = new LazyOwnerProvider(ownerLazy, 1);
        this.authViewModel = new ViewModelLazy(authViewModelClass, storeProvider, authFactory, extrasProvider);
        AuthOtpActions otpFactory = new AuthOtpActions(this, 1);
        AuthOtpSuppliers fragmentSupplier = new AuthOtpSuppliers(this, 2);
        Lazy viewModelOwner = ErrorMapper.lazyOf(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(19, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthOtpViewModel.class);
        StateValueFunction storeFunction = new StateValueFunction(6, viewModelOwner);
        StateValueFunction extrasFunction = new StateValueFunction(7, viewModelOwner);
        this.viewModel = new ViewModelLazy(viewModelClass, storeFunction, otpFactory, extrasFunction);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AxisTransition enterTransition = new AxisTransition(true);
        // The enter transition uses AxisTransition(true) and the return transition uses
        // AxisTransition(false).
        ensureAnimationInfo().mEnterTransition = enterTransition;
        AxisTransition returnTransition = new AxisTransition(false);
        ensureAnimationInfo().mReturnTransition = returnTransition;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int schemaVersion = AuthOtpFunction.SCHEMA_VERSION;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        AuthOtpFunction authOtpFunction = (AuthOtpFunction) ViewDataBinding.inflateInternal(inflater, 2131558456, container, false, null);
        authOtpFunction.setLifecycleOwner(getViewLifecycleOwner());
        // The view model is set before the binding is stored, so the layout has it from its first
        // bind.
        authOtpFunction.setViewModel((AuthOtpViewModel) this.viewModel.getValue());
        this.binding = authOtpFunction;
        View view = authOtpFunction.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModelLazy viewModelLazy = this.viewModel;
        StateFlowCell uiState = ((AuthOtpViewModel) viewModelLazy.getValue()).uiState;
        Object expected;
        AuthOtpUiState current;
        boolean resendEnabled;
        // Clears the first flag of the state and keeps the other values
        do {
            Object value;
            expected = value = uiState.getValue();
            current = (AuthOtpUiState) value;
            resendEnabled = current.resendEnabled;
        } while (!uiState.compareAndSet(expected, new AuthOtpUiState(false, resendEnabled, current.remainingTime, current.message, null)));
        AuthOtpFunction binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button buttonResendCode = binding.buttonResendCode;
        Intrinsics.checkNotNullExpressionValue(buttonResendCode, "buttonResendCode");
        UiHelpersKt.setClickAction(buttonResendCode, this, new AuthOtpActions(this, 3));
        AuthOtpFunction binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button buttonLogin = binding1.buttonLogin;
        Intrinsics.checkNotNullExpressionValue(buttonLogin, "buttonLogin");
        UiHelpersKt.setClickAction(buttonLogin, this, new AuthOtpActions(this, 2));
        AuthOtpFunction binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The contact is read from AuthViewModel, which must already hold authInfo when this view
        // is created.
        String contactText = UiHelpersKt.formatForDisplay(((AuthViewModel) this.authViewModel.getValue()).authInfo.contact);
        binding2.textContact.setText(contactText);
        AuthOtpFunction binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchingListener pinListener = new SwitchingListener(5, this);
        // PIN events go to a listener bound to this fragment.
        binding3.pinView.setPinViewEventListener(pinListener);
        AuthOtpFunction binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickHandler clickHandler = new ClickHandler(7, this);
        binding4.buttonEdit.setOnClickListener(clickHandler);
        // One-off events are collected separately from uiState, and only while the view is at
        // least STARTED.
        EventFlow events = ((AuthOtpViewModel) viewModelLazy.getValue()).events;
        FlowCollectBlock collectBlock = new FlowCollectBlock(events, null, this, 0);
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, collectBlock);
    }
}
