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
import androidx.lifecycle.p_2;

import badge.NotificationBadge;

import com.jaltetec.didgah.customerportal.data.model.sync.Type;

import compose.ComposeContentLambda;

import app.dispatch.DispatchLambda;

import app.fragment.effects.FragmentEffectContinuation;

import errors.ErrorMapper;

import app.ticketfilter.StateValueFunction;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import app.messaging.ParamsHolder;

import app.state.PollComposeContent;
import app.state.PollFragmentAccessor;
import app.state.PollFragmentArgs;
import app.state.PollLazyFactory;
import app.state.PollViewModel;

import kotlin.jvm.internal.Intrinsics;
import runtime.Reflection;

import tasks.SwitchingRunnable;

import text.IntParser;

import app.ui2.UiHelpersKt;

import viewmodel.ViewModelLazy;

/**
 * Shows one poll in Compose and clears its notification when the view is created.
 */
public final class PollFragment extends Fragment {
    public final ParamsHolder navArgs;
    public final ViewModelLazy pollViewModel;
    public final ViewModelLazy sharedViewModel;

    public PollFragment() {
        navArgs = new ParamsHolder(Reflection.a(PollFragmentArgs.class), new PollFragmentAccessor(this, 2));
        // NONE mode creates the owner without locking, so it must first be read from a single
        // thread.
        Lazy owner = ErrorMapper.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(8, new PollFragmentAccessor(this, 3)));
        pollViewModel = new ViewModelLazy(Reflection.a(PollViewModel.class), new StateValueFunction(19, owner), new PollLazyFactory(this, 0), new StateValueFunction(20, owner));
        sharedViewModel = new ViewModelLazy(Reflection.a(SatisfactionViewModel.class), new PollFragmentAccessor(this, 0), new PollLazyFactory(this, 1), new PollFragmentAccessor(this, 1));
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.g(inflater, "inflater");
        ComposeView composeView = new ComposeView(S(), null, 6, 0);
        composeView.setContent(new ComposeContentLambda(-1050632722, new PollComposeContent(this, 1), true));
        return composeView;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        Intrinsics.g(view, "view");
        FragmentActivity l = l();
        if (l != null) {
            UiHelpersKt.setToolbarTitle(l, 2132017323);
        }

        Activity l2 = l();
        if (l2 != null) {
            Window window = l2.getWindow();
            if (window != null) {
                // This sets the mode on the activity's window, so it stays in force after this
                // fragment leaves; nothing shown here resets it.
                window.setSoftInputMode(16);
            }
        }

        // cancel the notification of this poll
        {
            FragmentActivity activity = (FragmentActivity) R();
            PollFragmentArgs args = (PollFragmentArgs) navArgs.getValue();
            // The poll id arrives as text. "12" becomes 12, and an unparseable id falls back to 0,
            // so the cancel then targets id 0.
            Integer ui = IntParser.toIntOrNull(args.pollId);
            int pollId = ui != null ? ui.intValue() : 0;
            // Only the tag of this type is used, and every NOTIFICATION_ constant gives the same
            // "notification" tag.
            Type type = Type.NOTIFICATION_NEW_MESSAGE;
            Intrinsics.g(type, "type");
            var nb = new NotificationBadge(activity);
            // There is no offset here, unlike message ids (message 5 is id 1000005), so poll ids
            // and message ids do not collide.
            nb.cancel(pollId, type.getTag());

            // A second step with the same activity and badge runs 1000 ms later on the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(new SwitchingRunnable(12, activity, nb), 1000L);
        }

        // Poll state is collected only while the fragment is at least STARTED.
        UiHelpersKt.observeState(this, p_2.STARTED, new FragmentEffectContinuation(((PollViewModel) pollViewModel.getValue()).state, null, this, 5));
    }
}
