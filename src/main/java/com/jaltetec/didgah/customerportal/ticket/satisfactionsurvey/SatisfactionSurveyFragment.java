/*
 * Shows the satisfaction survey as a Compose screen inside a fragment. The constructor sets up
 * three lazily resolved values: the navigation arguments, a SatisfactionSurveyViewModel and a
 * SatisfactionViewModel, each with its own store and factory providers. onAttach reads the
 * arguments to decide whether to take over back presses, and onCreateView hands rendering to
 * SatisfactionSurveyContent. onViewCreated sets toolbar and window options, resets the shared
 * survey result to NONE, then collects the survey view model's uiState while the fragment is at
 * least STARTED.
 */
package com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ticket.satisfactionsurvey.SurveyBackCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ticket.satisfactionsurvey.SurveyStateCollector;

import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.release.ViewModelStoreProvider;

import app.ticket.satisfactionsurvey.FragmentSupplier;
import app.ticket.satisfactionsurvey.SatisfactionSurveyContent;
import app.ticket.satisfactionsurvey.SatisfactionSurveyFragmentArgs;
import app.ticket.satisfactionsurvey.SatisfactionSurveyViewModel;
import app.ticket.satisfactionsurvey.SurveyFactoryProvider;

import com.google.android.material.snackbar.Snackbar;

import app.release.ViewModelOwnerLambda;

import app.main.SatisfactionViewModel;
import app.main.SurveyResult;

import app.ui2.UiHelpersKt;

import kotlin.LazyKt;

public final class SatisfactionSurveyFragment extends Fragment {
    /**
     * Holds the navigation arguments, not a view model. NavArgsLazy builds
     * SatisfactionSurveyFragmentArgs on the first getValue from the bundle its supplier returns,
     * so it must not be read before the arguments are set. onAttach is the earliest read here.
     */
    public final NavArgsLazy activityViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SatisfactionSurveyFragmentArgs.class), new FragmentSupplier(this, 2));
    public final ViewModelLazy surveyViewModel;
    public final ViewModelLazy ticketViewModel;
    public Snackbar messageBar;

    public SatisfactionSurveyFragment() {
        SurveyFactoryProvider surveyFactoryProvider = new SurveyFactoryProvider(this, 0);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this, 3);
        // Unsynchronized lazy owner, so it has to be read from one thread. The store and extras
        // providers below share it, so both come from the same owner.
        Lazy lazyOf = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, fragmentSupplier));
        // Nothing is created yet: the view model is built on the first getValue, using the store
        // from lazyOf, the factory from SurveyFactoryProvider and the extras from lazyOf.
        this.surveyViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SatisfactionSurveyViewModel.class), new ViewModelStoreProvider(lazyOf, 15), surveyFactoryProvider, new ViewModelStoreProvider(lazyOf, 16));
        SurveyFactoryProvider surveyFactoryProvider2 = new SurveyFactoryProvider(this, 1);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        FragmentSupplier fragmentSupplier2 = new FragmentSupplier(this, 0);
        FragmentSupplier fragmentSupplier3 = new FragmentSupplier(this, 1);
        // Unlike the survey view model, this one takes its store and extras from two separate
        // fragment suppliers instead of a shared owner lazy.
        this.ticketViewModel = new ViewModelLazy(orCreateKotlinClass, fragmentSupplier2, surveyFactoryProvider2, fragmentSupplier3);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(android.content.Context fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        super.onAttach(fragmentActivity);
        // The back callback is registered only when the arguments carry a ticketSatisfaction.
        // Passing this fragment as the lifecycle owner makes the dispatcher remove the callback
        // when the fragment is destroyed, so it does not outlive the screen.
        if (((SatisfactionSurveyFragmentArgs) this.activityViewModel.getValue()).ticketSatisfaction != null) {
            SurveyBackCallback onBackPressedCallback = new SurveyBackCallback(this);
            requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        // Lets fragment transitions move the ComposeView as a single unit instead of animating its
        // children separately.
        composeView.setTransitionGroup(true);
        // The composition is disposed when the view tree's lifecycle owner is destroyed. For a
        // fragment view that is the view lifecycle, so a view rebuilt from the back stack gets a
        // fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(90515127, true, new SatisfactionSurveyContent(this, 1)));
        return composeView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiHelpersKt.setToolbarTitle(activity, 2132017325);
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            Window window = activity2.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }
        // The navigation icon is set only when the arguments ask for back navigation; otherwise
        // this method sets no icon.
        if (((SatisfactionSurveyFragmentArgs) this.activityViewModel.getValue()).shouldShowBackNavigation) {
            FragmentActivity activity3 = getActivity();
            if (activity3 != null) {
                UiHelpersKt.setNavigationIconRes(activity3, 2131230961);
            }
        }
        ((SatisfactionViewModel) this.ticketViewModel.getValue()).setSurveyResult(SurveyResult.NONE);
        // The result reset just above runs on every view creation, so coming back to this screen
        // starts from NONE again before any survey state is collected.
        MutableStateFlow uiState = ((SatisfactionSurveyViewModel) this.surveyViewModel.getValue()).uiState;
        // observeState receives a SurveyStateCollector over uiState together with
        // Lifecycle.State.STARTED, so the collector is tied to the fragment reaching that state.
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new SurveyStateCollector(uiState, null, this));
    }
}
