/*
 * Shows one ticket as a tab layout over a ViewPager2 whose pages come from
 * TicketDetailPagerAdapter. The constructor only prepares lazy holders: a SatisfactionViewModel, a
 * TicketDetailViewModel held in a NavArgsLazy, and a DetailViewModel, so none is created until
 * first read. onCreateView builds the binding that onViewCreated needs. onViewCreated sets the
 * toolbar, links the tabs to the pages, may open the second tab on a fresh start, and collects
 * DetailViewModel's state while the view is at least STARTED.
 */
package com.jaltetec.didgah.customerportal.ticket.detail;

import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import ticketdetail.TabsMediator;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import callbacks.TabConfigurator;

import ticketdetail.TicketDetailStateCollector;

import androidx.viewbinding.ViewBindings;
import com.jaltetec.didgah.customerportal.R;
import ticketdetail.TicketDetailBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import androidx.navigation.NavArgsLazy;

import kotlin.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import app.release.ViewModelOwnerLambda;

import ticket.satisfaction2.DetailViewModel;
import ticketdetail.FragmentFactoryProducer;
import ticketdetail.FragmentStoreProducer;
import ticketdetail.TicketDetailPagerAdapter;
import ticketdetail.TicketDetailViewModel;

import app.ui2.UiHelpersKt;

import app.release.ViewModelStoreProvider;

public final class TicketDetailFragment extends Fragment {
    /**
     * Assigned in onCreateView; each later read checks for null and throws an
     * uninitialized-property exception rather than continuing.
     */
    public TicketDetailBinding binding;
    public final NavArgsLazy viewModelDelegate;
    public final ViewModelLazy sharedViewModel;
    public final ViewModelLazy detailViewModel;

    public TicketDetailFragment() {
        FragmentFactoryProducer fragmentFactoryProducer = new FragmentFactoryProducer(this, 0);
        KClass satisfactionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        FragmentStoreProducer fragmentStoreProducer = new FragmentStoreProducer(this, 0);
        FragmentStoreProducer fragmentExtrasProducer = new FragmentStoreProducer(this, 1);
        sharedViewModel = new ViewModelLazy(satisfactionClass, fragmentStoreProducer, fragmentFactoryProducer, fragmentExtrasProducer);
        this.viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TicketDetailViewModel.class), new FragmentStoreProducer(this, 2));
        FragmentFactoryProducer fragmentFactoryProducer2 = new FragmentFactoryProducer(this, 1);
        FragmentStoreProducer tabFragmentViewModelStoreProvider = new FragmentStoreProducer(this, 3);
        // The lazy owner is shared by both store providers below, so the store and the extras come
        // from the same owner; NONE skips locking, which fits reads made on the main thread during
        // the lifecycle.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, tabFragmentViewModelStoreProvider));
        ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DetailViewModel.class),
                new ViewModelStoreProvider(lazy, 3), fragmentFactoryProducer2, new ViewModelStoreProvider(lazy, 4));
        detailViewModel = viewModelLazy;
    }

    public final TicketDetailViewModel getViewModel() {
        return (TicketDetailViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_ticket_detail, viewGroup, false);
        // Tracks which lookup failed, tabLayout first and then viewPager, so the exception below
        // names the missing view.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
            if (viewPager2 != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new TicketDetailBinding(root, tabLayout, viewPager2);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One boolean resource drives both hiding the navigation icon and whether the pager
        // accepts swipes.
        boolean isNeededCreateDualPane = getResources().getBoolean(R.bool.is_needed_create_dual_pane);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiHelpersKt.setToolbarTitle(activity, R.string.ticket);
        }
        if (isNeededCreateDualPane) {
            FragmentActivity dualPaneActivity = getActivity();
            if (dualPaneActivity != null) {
                UiHelpersKt.setNavigationIconRes(dualPaneActivity, 0);
            }
        }
        TicketDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.viewPager).setUserInputEnabled(isNeededCreateDualPane);
        TicketDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter must be set before the mediator reads it below, or attaching throws
        // "attached before ViewPager2 has an adapter".
        TicketDetailPagerAdapter adapter = new TicketDetailPagerAdapter(this);
        ((ViewPager2) binding2.viewPager).setAdapter(adapter);
        TicketDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabConfigurator gVar = new TabConfigurator(12, this);
        TabLayout tabLayout = (TabLayout) binding3.tabLayout;
        ViewPager2 viewPager22 = (ViewPager2) binding3.viewPager;
        // links the tabs with the pager pages
        TabsMediator mediator = new TabsMediator();
        mediator.b = tabLayout;
        mediator.c = viewPager22;
        mediator.d = gVar;
        // These two checks stop a second attach and an attach to a pager with no adapter, each
        // with an IllegalStateException.
        if (mediator.a) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.e = viewPager22.getAdapter();
        if (mediator.e == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.a = true;
        TabsMediator.PageCallback hVar = new TabsMediator.PageCallback(tabLayout);
        // Links go both ways: a page-change callback built from the tab layout, then a
        // tab-selected listener built from the pager.
        viewPager22.registerOnPageChangeCallback(hVar);
        TabsMediator.TabSelected tabSelectedListener = new TabsMediator.TabSelected(viewPager22);
        ArrayList arrayList = mediator.tabSelectedListeners;
        // The contains check keeps the same listener from being registered twice.
        if (!arrayList.contains(tabSelectedListener)) {
            arrayList.add(tabSelectedListener);
        }
        TabsMediator.AdapterObserver q0Var = new TabsMediator.AdapterObserver(mediator);
        ((RecyclerView.Adapter) mediator.e).registerAdapterDataObserver(q0Var);
        mediator.e();
        // Places the tab indicator at the pager's current item with zero offset.
        tabLayout.setScrollPosition(viewPager22.getCurrentItem(), 0.0f, true);
        // Only on a fresh start; when state is restored the bundle is non-null, so the pager's
        // restored page is not overridden by the jump to index 1, the second tab.
        if (bundle == null) {
            if (getViewModel().startOnSecondTab) {
                TicketDetailBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding4.viewPager).setCurrentItem(1, false);
            }
        }
        // Collection runs only while the lifecycle is at least STARTED.
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED,
                new TicketDetailStateCollector(((DetailViewModel) detailViewModel.getValue()).getState(), this));
    }
}
