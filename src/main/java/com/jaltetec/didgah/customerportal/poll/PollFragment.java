/*
 * Shows a poll screen built with Compose instead of an inflated layout. The constructor wires lazy
 * holders for the navigation arguments, the poll view model and the shared SatisfactionViewModel,
 * and none of them is resolved until first read. onCreateView returns a ComposeView whose content
 * comes from PollComposeContent. onViewCreated sets the title and keyboard mode, clears the poll's
 * notification, marks notifications as read a second later and collects the poll state while the
 * fragment is started.
 */
package com.jaltetec.didgah.customerportal.poll;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import notification.NotificationBadge;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.release.ViewModelOwnerLambda;

import app.state.PollStateCollector;

import kotlin.LazyKt;

import app.release.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import androidx.navigation.NavArgsLazy;

import app.state.PollComposeContent;
import app.state.PollFragmentAccessor;
import app.state.PollFragmentArgs;
import app.state.PollLazyFactory;
import app.state.PollViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import kotlin.text.StringsKt;

import app.ui2.UiHelpersKt;

import androidx.lifecycle.ViewModelLazy;

public final class PollFragment extends Fragment {
    /**
     * Holds the poll id as a string, which onViewCreated parses to an int.
     */
    public final NavArgsLazy navArgs;
    public final ViewModelLazy pollViewModel;
    public final ViewModelLazy sharedViewModel;

    /**
     * The poll view model takes its store from the lazily computed owner and uses PollLazyFactory
     * with argument 0. The shared view model uses its own store and extras providers with factory
     * argument 1.
     */
    public PollFragment() {
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PollFragmentArgs.class), new PollFragmentAccessor(this, 2));
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, new PollFragmentAccessor(this, 3)));
        pollViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PollViewModel.class), new ViewModelStoreProvider(owner, 1), new PollLazyFactory(this, 0), new ViewModelStoreProvider(owner, 0));
        sharedViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class), new PollFragmentAccessor(this, 0), new PollLazyFactory(this, 1), new PollFragmentAccessor(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is built in code with no attribute set and no default style.
        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1050632722, true, new PollComposeContent(this, 1)));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity l = getActivity();
        if (l != null) {
            UiHelpersKt.setToolbarTitle(l, 2132017323);
        }

        Activity l2 = getActivity();
        if (l2 != null) {
            Window window = l2.getWindow();
            if (window != null) {
                // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks when the keyboard
                // opens and the poll inputs stay visible; this is skipped when there is no
                // activity or window.
                window.setSoftInputMode(16);
            }
        }

        // cancel the notification of this poll
        {
            FragmentActivity activity = (FragmentActivity) requireActivity();
            PollFragmentArgs args = (PollFragmentArgs) navArgs.getValue();
            // A numeric id such as "17" gives 17, while an id that is not a number gives 0, which
            // is then passed to cancel.
            Integer ui = StringsKt.toIntOrNull(args.pollId);
            int pollId = ui != null ? ui.intValue() : 0;
            // Any NOTIFICATION_* constant gives the tag "notification". Unlike the message screen,
            // the poll id is used as the notification id with no offset.
            Type type = Type.NOTIFICATION_NEW_MESSAGE;
            Intrinsics.checkNotNullParameter(type, "type");
            var nb = new NotificationBadge(activity);
            nb.cancel(pollId, type.getTag());

            // Marking notifications as read runs on the main thread one second after the cancel.
            new Handler(Looper.getMainLooper()).postDelayed(nb::markNotificationsAsRead, 1000L);
        }

        // Reading pollViewModel here creates it if needed; its state is collected through
        // PollStateCollector only while at least STARTED.
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new PollStateCollector(((PollViewModel) pollViewModel.getValue()).state, this));
    }
}
