package com.jaltetec.didgah.customerportal.message.detail;

import activity.OnBackPressedDispatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.u1_2;
import androidx.lifecycle.p_2;

import badge.NotificationBadge;

import app.binding.WebContentBinding;
import binding.WebContentBindingImpl;

import app.passwordauth.SwitchCallback;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import databinding.ViewDataBinding;

import app.dispatch.DispatchLambda;

import app.fragment.effects.FragmentEffectContinuation;

import errors.ErrorMapper;

import forms.FormHelper;

import app.ticketfilter.StateValueFunction;

import java.util.ArrayList;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import app.message.detail.MessageDetailArgumentProvider;
import app.message.detail.MessageDetailBottomSheetCallback;
import app.message.detail.MessageDetailFragmentArgs;
import app.message.detail.MessageDetailLifecycleObserver;
import app.message.detail.MessageDetailViewModel;
import app.message.detail.MessageDetailViewModelFactory;

import app.messaging.ParamsHolder;

import bg.Intrinsics;
import runtime.Reflection;

import tasks.SwitchingRunnable;

import app.ui2.UiHelpersKt;

import viewmodel.ViewModelLazy;

/**
 * Shows one message with a bottom-sheet form. It saves the sheet state across recreation and ties
 * the back-press callback to that state.
 */
public final class MessageDetailFragment extends Fragment {
    public WebContentBinding binding;
    public q0_2 backPressedCallback;
    public BottomSheetBehavior bottomSheetBehavior;
    public FormHelper formHelper;
    public final ParamsHolder navArgs;
    public final ViewModelLazy messageViewModel;
    public final ViewModelLazy sharedViewModel;

    public MessageDetailFragment() {
        navArgs = new ParamsHolder(Reflection.a(MessageDetailFragmentArgs.class), new MessageDetailArgumentProvider(this, 2));
        // NONE mode creates the owner without locking, so it must first be read from a single
        // thread.
        Lazy owner = ErrorMapper.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(2, new MessageDetailArgumentProvider(this, 3)));
        messageViewModel = new ViewModelLazy(Reflection.a(MessageDetailViewModel.class), new StateValueFunction(13, owner), new MessageDetailViewModelFactory(this, 0), new StateValueFunction(14, owner));
        sharedViewModel = new ViewModelLazy(Reflection.a(SatisfactionViewModel.class), new MessageDetailArgumentProvider(this, 0), new MessageDetailViewModelFactory(this, 1), new MessageDetailArgumentProvider(this, 1));
    }

    public final MessageDetailViewModel getMessageViewModel() {
        return (MessageDetailViewModel) messageViewModel.getValue();
    }

    /**
     * The callback is registered with this fragment as owner and kept in a field, so the restore
     * step in O can update it.
     */
    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = R().j();
        Intrinsics.f(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        SwitchCallback callback = new SwitchCallback(4, this);
        q0_2 backPressed = new q0_2(1, callback);
        onBackPressedDispatcher.a(this, backPressed);
        backPressedCallback = backPressed;
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.g(inflater, "inflater");
        WebContentBinding binding = (WebContentBinding) ViewDataBinding.g(inflater, 2131558461, container, false, null);
        binding.t(u());
        MessageDetailViewModel viewModel = getMessageViewModel();
        WebContentBindingImpl bindingImpl = (WebContentBindingImpl) binding;
        bindingImpl.viewModel = viewModel;
        // mark the view model binding as changed and rebind
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.b(14);
        bindingImpl.s();
        // O reads this field and throws if it was never set.
        this.binding = binding;
        return binding.t;
    }

    /**
     * The key is written only when the sheet exists; otherwise O falls back to state 4 on restore.
     */
    @Override
    public final void L(Bundle bundle) {
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bundle.putInt("key_form_state", bottomSheetBehavior.b0);
        }
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        Intrinsics.g(view, "view");
        FragmentActivity l = l();
        if (l != null) {
            UiHelpersKt.setToolbarTitle(l, 2132017314);
        }

        // cancel the new-message notification of this message
        {
            FragmentActivity activity = (FragmentActivity) R();
            // Message ids are offset by 1000000 under the shared "notification" tag, so message 5
            // cancels id 1000005 and does not clash with poll 5, which PollFragment cancels as id
            // 5.
            int messageId = ((MessageDetailFragmentArgs) navArgs.getValue()).messageId;
            Type type = Type.NOTIFICATION_NEW_MESSAGE;
            Intrinsics.g(type, "type");
            var nb = new NotificationBadge(activity);
            nb.cancel(messageId + 1000000, type.getTag());

            // A second step with the same activity and badge runs 1000 ms later on the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(new SwitchingRunnable(12, activity, nb), 1000L);
        }

        u1_2 u = u();
        u.c();
        u.u.a(new MessageDetailLifecycleObserver(0, this));

        WebContentBinding binding = this.binding;
        if (binding == null) {
            // Reaching this point before E has set the binding ends in a thrown exception.
            Intrinsics.n("binding");
            throw null;
        }

        // The sheet comes from the binding's container, so this must run after E; every later use
        // is null-checked.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.C(binding.container);
        this.bottomSheetBehavior = bottomSheetBehavior;

        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.a0 = false;
        }

        BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            MessageDetailBottomSheetCallback bottomSheetCallBack = new MessageDetailBottomSheetCallback(0, this);
            ArrayList arrayList = bottomSheetBehavior2.n0;
            // The callback is added only if the list does not already hold an equal one.
            if (!arrayList.contains(bottomSheetCallBack)) {
                arrayList.add(bottomSheetCallBack);
            }
        }

        // This runs only on recreation. The sheet takes its saved state (4 if the key is absent),
        // and the back callback is turned on only when the restored state is 3.
        if (savedInstanceState != null) {
            BottomSheetBehavior bottomSheetBehavior3 = this.bottomSheetBehavior;
            if (bottomSheetBehavior3 != null) {
                bottomSheetBehavior3.K(savedInstanceState.getInt("key_form_state", 4));
            }
            q0_2 backPressed = this.backPressedCallback;
            if (backPressed == null) {
                Intrinsics.n("backPressedCallback");
                throw null;
            }
            BottomSheetBehavior bottomSheetBehavior4 = this.bottomSheetBehavior;
            backPressed.h(bottomSheetBehavior4 != null && bottomSheetBehavior4.b0 == 3);
        }

        // UI state is collected only while the fragment is at least STARTED.
        UiHelpersKt.observeState(this, p_2.STARTED, new FragmentEffectContinuation(getMessageViewModel().uiStateFlow, null, this, 3));
    }
}
