/*
 * Shows one message in a data-bound layout whose container acts as a bottom sheet. The constructor
 * only wires lazy holders for the navigation arguments and two view models, and nothing is created
 * until first use. The Android lifecycle then drives the rest in a fixed order. onCreate registers
 * the back-press callback, onCreateView inflates the binding, and onViewCreated uses both: it
 * clears the message's notification, sets up the sheet, restores its state and starts collecting
 * UI state. The sheet behavior is shared with onSaveInstanceState, which stores its state so the
 * next onViewCreated can put it back.
 */
package com.jaltetec.didgah.customerportal.message.detail;

import androidx.activity.OnBackPressedDispatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;

import notification.NotificationBadge;

import backhandling.BackPressCallback;

import app.binding.WebContentBinding;
import app.binding.WebCardBinding;

import app.message.detail.SheetBackCallback;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.databinding.DataBindingUtil;

import app.release.ViewModelOwnerLambda;

import app.message.detail.MessageDetailStateCollector;

import kotlin.LazyKt;

import app.release.ViewModelStoreProvider;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import app.message.detail.MessageDetailArgumentProvider;
import app.message.detail.MessageDetailBottomSheetCallback;
import app.message.detail.MessageDetailFragmentArgs;
import app.message.detail.MessageDetailLifecycleObserver;
import app.message.detail.MessageDetailViewModel;
import app.message.detail.MessageDetailViewModelFactory;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.ui2.UiHelpersKt;

import androidx.lifecycle.ViewModelLazy;

public final class MessageDetailFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, which throws if it is still unset.
     */
    public WebContentBinding binding;
    /**
     * Created in onCreate; onViewCreated enables it on restore only when the sheet comes back
     * expanded.
     */
    public BackPressCallback backPressedCallback;
    /**
     * Stays null until onViewCreated, so a save before then writes no sheet state.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public final NavArgsLazy navArgs;
    public final ViewModelLazy messageViewModel;
    public final ViewModelLazy sharedViewModel;

    /**
     * Each lazy holder resolves on first getValue. The message view model uses a store from the
     * lazily computed owner and MessageDetailViewModelFactory with argument 0. The shared
     * SatisfactionViewModel uses its own store and extras providers with factory argument 1.
     */
    public MessageDetailFragment() {
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MessageDetailFragmentArgs.class), new MessageDetailArgumentProvider(this, 2));
        // LazyThreadSafetyMode.NONE computes the owner without locking, so it must be first read
        // from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, new MessageDetailArgumentProvider(this, 3)));
        messageViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MessageDetailViewModel.class), new ViewModelStoreProvider(owner, 13), new MessageDetailViewModelFactory(this, 0), new ViewModelStoreProvider(owner, 14));
        sharedViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class), new MessageDetailArgumentProvider(this, 0), new MessageDetailViewModelFactory(this, 1), new MessageDetailArgumentProvider(this, 1));
    }

    /**
     * The first call creates the view model through the factory, and later calls return the cached
     * instance.
     */
    public final MessageDetailViewModel getMessageViewModel() {
        return (MessageDetailViewModel) messageViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        SheetBackCallback callback = new SheetBackCallback(this);
        BackPressCallback backPressed = new BackPressCallback(callback);
        // Registering with this fragment as the owner keeps the callback active only while the
        // fragment is at least STARTED and removes it when the fragment is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressed);
        backPressedCallback = backPressed;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned root is attached to the container by the fragment
        // machinery, not here.
        WebContentBinding binding = (WebContentBinding) DataBindingUtil.inflate(inflater, com.jaltetec.didgah.customerportal.R.layout.fragment_message_detail, container, false);
        // The view lifecycle owner stops observations in the layout when the view is destroyed,
        // even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        MessageDetailViewModel viewModel = getMessageViewModel();
        WebCardBinding bindingImpl = (WebCardBinding) binding;
        bindingImpl.viewModel = viewModel;
        // mark the view model binding as changed and rebind
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(com.jaltetec.didgah.customerportal.BR.viewModel);
        // invalidateAll schedules a full rebind, so every expression in the layout is evaluated
        // with the new view model.
        bindingImpl.invalidateAll();
        // onViewCreated reads this field and throws if it was never set.
        this.binding = binding;
        return binding.getRoot();
    }

    /**
     * The key is written only when the sheet exists; otherwise onViewCreated falls back to state 4 on restore.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // Stores the sheet state under the key that onViewCreated reads back.
            bundle.putInt("key_form_state", bottomSheetBehavior.getState());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity l = getActivity();
        if (l != null) {
            // The title is set only while the fragment is attached to an activity.
            UiHelpersKt.setToolbarTitle(l, 2132017314);
        }

        // cancel the new-message notification of this message
        {
            FragmentActivity activity = (FragmentActivity) requireActivity();
            int messageId = ((MessageDetailFragmentArgs) navArgs.getValue()).messageId;
            Type type = Type.NOTIFICATION_NEW_MESSAGE;
            Intrinsics.checkNotNullParameter(type, "type");
            var nb = new NotificationBadge(activity);
            // The notification id is the message id plus 1000000, so message 42 cancels id 1000042
            // with tag "notification".
            nb.cancel(messageId + 1000000, type.getTag());

            // Marking notifications as read runs on the main thread one second after the cancel.
            new Handler(Looper.getMainLooper()).postDelayed(nb::markNotificationsAsRead, 1000L);
        }

        LifecycleOwner u = getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so it follows view creation and
        // destruction, not the fragment's.
        u.getLifecycle().addObserver(new MessageDetailLifecycleObserver(0, this));

        WebContentBinding binding = this.binding;
        if (binding == null) {
            // Reaching this point before onCreateView has set the binding ends in a thrown exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The sheet comes from the binding's container, so this must run after onCreateView; every later use
        // is null-checked.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.container);
        this.bottomSheetBehavior = bottomSheetBehavior;

        if (bottomSheetBehavior != null) {
            // With hiding off, the user cannot swipe the sheet to the hidden state.
            bottomSheetBehavior.setHideable(false);
        }

        BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            MessageDetailBottomSheetCallback bottomSheetCallBack = new MessageDetailBottomSheetCallback(0, this);
            // The behavior adds the callback only if it does not already hold an equal one.
            bottomSheetBehavior2.addBottomSheetCallback(bottomSheetCallBack);
        }

        // This runs only when the fragment is recreated. On a first creation the back callback
        // keeps the enabled state it got in onCreate.
        if (savedInstanceState != null) {
            BottomSheetBehavior bottomSheetBehavior3 = this.bottomSheetBehavior;
            if (bottomSheetBehavior3 != null) {
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so a missing key restores a
                // collapsed sheet.
                bottomSheetBehavior3.setState(savedInstanceState.getInt("key_form_state", 4));
            }
            BackPressCallback backPressed = this.backPressedCallback;
            if (backPressed == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                throw null;
            }
            BottomSheetBehavior bottomSheetBehavior4 = this.bottomSheetBehavior;
            // Back is intercepted only when the sheet is STATE_EXPANDED (3). A sheet restored as
            // collapsed (4) disables the callback, so back presses go to the dispatcher's other
            // callbacks.
            backPressed.setEnabled(bottomSheetBehavior4 != null && bottomSheetBehavior4.getState() == 3);
        }

        // Collects uiStateFlow through MessageDetailStateCollector only while at least STARTED;
        // this first read also creates the message view model if nothing has yet.
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new MessageDetailStateCollector(getMessageViewModel().uiStateFlow, this));
    }
}
