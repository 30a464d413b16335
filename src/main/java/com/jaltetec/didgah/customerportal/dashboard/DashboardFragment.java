/*
 * Shows the dashboard as Compose content and wires three lazily resolved values: the navigation
 * arguments as DashboardFragmentArgs, a DashboardViewModel and a SatisfactionViewModel. The
 * constructor only builds producers and lazy holders, so none of them runs until its value is
 * first read. onCreateView adds an observer to the view lifecycle, then builds a ComposeView whose
 * composition is released when the view tree lifecycle is destroyed, and hands it
 * DashboardContent, which is given this fragment.
 */
package com.jaltetec.didgah.customerportal.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.compose.ui.platform.ViewCompositionStrategy;

import app.dashboard.DashboardContent;
import app.dashboard.DashboardDependencyProvider;
import app.dashboard.DashboardFragmentArgs;
import app.dashboard.DashboardViewModel;
import app.release.ViewModelOwnerLambda;
import app.main.SatisfactionViewModel;
import app.message.detail.MessageDetailLifecycleObserver;
import app.product.ValueProvider;
import app.release.ViewModelStoreProvider;
import app.ticketfilter.DefaultStateFunction;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DashboardFragment extends Fragment {

    /**
     * Holds the navigation arguments, not a view model; NavArgsLazy reads them through the
     * provider on first access and keeps the result.
     */
    public final NavArgsLazy dashboardViewModelLazy;
    /**
     * Resolves a DashboardViewModel through a store and extras that both come from one owner,
     * computed once.
     */
    public final ViewModelLazy ticketViewModel;
    /**
     * Resolves a SatisfactionViewModel; unlike ticketViewModel, its store and extras producers
     * take this fragment directly rather than a shared owner lazy.
     */
    public final ViewModelLazy statusViewModel;

    public DashboardFragment() {

        this.dashboardViewModelLazy = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(DashboardFragmentArgs.class),
                new DashboardDependencyProvider(this, 2)
        );

        DefaultStateFunction factoryProducer = new DefaultStateFunction(5);
        DashboardDependencyProvider ownerProducer = new DashboardDependencyProvider(this, 3);

        // The owner is resolved once and reused by both producers below; mode NONE adds no
        // locking, so the first read should stay on one thread.
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelOwnerLambda(0, ownerProducer)
        );
        KClass kClass = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(owner, 1);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(owner, 2);

        this.ticketViewModel = new ViewModelLazy(
                kClass,
                storeProducer,
                factoryProducer,
                extrasProducer
        );

        // The factory producer for the second view model is built with this fragment, unlike the
        // one for ticketViewModel, which takes no fragment.
        ValueProvider factoryProducer2 = new ValueProvider(12, this);
        KClass kClass2 = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        DashboardDependencyProvider storeProducer2 = new DashboardDependencyProvider(this, 0);
        DashboardDependencyProvider extrasProducer2 = new DashboardDependencyProvider(this, 1);
        this.statusViewModel = new ViewModelLazy(
                kClass2,
                storeProducer2,
                factoryProducer2,
                extrasProducer2
        );
    }

    /**
     * The first call triggers the argument read; later calls return the same held
     * DashboardFragmentArgs instance.
     */
    public final DashboardFragmentArgs getDashboardViewModel() {
        return (DashboardFragmentArgs) dashboardViewModelLazy.getValue();
    }


    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The observer is added to the view lifecycle, not the fragment's, so it follows this view
        // instance; a view recreated after onDestroyView gets a new observer.
        getViewLifecycleOwner().getLifecycle().addObserver(new MessageDetailLifecycleObserver(1, this));
        ComposeView composeView = new ComposeView(requireContext(), null, 0);

        // Marking the ComposeView as a transition group makes fragment transitions treat it as one
        // unit rather than animating its children separately.
        composeView.setTransitionGroup(true);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view lifetime instead of window detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        DashboardContent factoryProducer = new DashboardContent(this, 1);
        // DashboardContent, built with this fragment, becomes the composable content and runs when
        // the view is composed.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1460315971, true, factoryProducer));
        return composeView;
    }

}
