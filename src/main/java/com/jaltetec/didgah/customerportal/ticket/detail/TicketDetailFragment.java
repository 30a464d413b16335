package com.jaltetec.didgah.customerportal.ticket.detail;

import ab.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import callbacks.TabConfigurator;

import app.fragment.effects.FragmentEffectContinuation;

import com.bumptech.glide.e_2;
import com.jaltetec.didgah.customerportal.R;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.messaging.g_2;

import kotlin.LazyThreadSafetyMode;

import app.main.SatisfactionViewModel;

import app.sources.DispatchingSupplier;

import ticket.satisfaction2.DetailViewModel;
import ticketdetail.FragmentFactoryProducer;
import ticketdetail.FragmentStoreProducer;
import ticketdetail.TicketDetailPagerAdapter;
import ticketdetail.TicketDetailViewModel;

import app.ui2.UiHelpersKt;

import app.release.ViewModelStoreProvider;

/**
 * Shows a ticket's details as tabs over a ViewPager2, with at least two pages, because the second
 * one can be opened directly.
 */
public final class TicketDetailFragment extends e0_2 {
    public u4_2 binding;
    public final g_2 viewModelDelegate;
    public final d_2 sharedViewModel;
    public final d_2 detailViewModel;

    public TicketDetailFragment() {
        FragmentFactoryProducer fragmentFactoryProducer = new FragmentFactoryProducer(this, 0);
        KClass satisfactionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        FragmentStoreProducer fragmentStoreProducer = new FragmentStoreProducer(this, 0);
        FragmentStoreProducer fragmentExtrasProducer = new FragmentStoreProducer(this, 1);
        sharedViewModel = new d_2(satisfactionClass, fragmentStoreProducer, fragmentFactoryProducer, fragmentExtrasProducer);
        this.viewModelDelegate = new g_2(Reflection.getOrCreateKotlinClass(TicketDetailViewModel.class), new FragmentStoreProducer(this, 2));
        FragmentFactoryProducer fragmentFactoryProducer2 = new FragmentFactoryProducer(this, 1);
        FragmentStoreProducer tabFragmentViewModelStoreProvider = new FragmentStoreProducer(this, 3);
        // One lazy value, built without synchronization, feeds both the store and the extras
        // producers, so the detail view model sees a single owner.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchingSupplier(1, tabFragmentViewModelStoreProvider));
        d_2 viewModelLazy = new d_2(Reflection.getOrCreateKotlinClass(DetailViewModel.class),
                new ViewModelStoreProvider(lazy, 3), fragmentFactoryProducer2, new ViewModelStoreProvider(lazy, 4));
        detailViewModel = viewModelLazy;
    }

    public final TicketDetailViewModel getViewModel() {
        return (TicketDetailViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_ticket_detail, viewGroup, false);
        // Tracks which lookup is running so the exception below names the view that is actually
        // missing.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) e_2.t(R.id.tabLayout, inflate);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) e_2.t(R.id.viewPager, inflate);
            if (viewPager2 != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new u4_2(root, tabLayout, viewPager2, 16);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void O(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same flag hides the navigation icon and decides whether the pages can be swiped.
        boolean isNeededCreateDualPane = r().getBoolean(R.bool.is_needed_create_dual_pane);
        FragmentActivity activity = l();
        if (activity != null) {
            UiHelpersKt.setToolbarTitle(activity, R.string.ticket);
        }
        if (isNeededCreateDualPane) {
            FragmentActivity dualPaneActivity = l();
            if (dualPaneActivity != null) {
                UiHelpersKt.setNavigationIconRes(dualPaneActivity, 0);
            }
        }
        u4_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.s).setUserInputEnabled(isNeededCreateDualPane);
        u4_2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter must be set before the mediator is attached, or the check below throws
        // IllegalStateException.
        TicketDetailPagerAdapter adapter = new TicketDetailPagerAdapter(this);
        ((ViewPager2) binding2.s).setAdapter(adapter);
        u4_2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabConfigurator gVar = new TabConfigurator(12, this);
        TabLayout tabLayout = (TabLayout) binding3.r;
        ViewPager2 viewPager22 = (ViewPager2) binding3.s;
        // links the tabs with the pager pages
        ah.e_2 mediator = new ah.e_2();
        mediator.b = tabLayout;
        mediator.c = viewPager22;
        mediator.d = gVar;
        // A mediator may be attached only once.
        if (mediator.a) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.e = viewPager22.getAdapter();
        if (mediator.e == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.a = true;
        sd.h hVar = new sd.h(tabLayout);
        ((ArrayList) viewPager22.s.b).add(hVar);
        sd.g_2 tabSelectedListener = new sd.g_2(viewPager22, 1);
        ArrayList arrayList = tabLayout.e0;
        // The listener is added only if it is not already present, so tab selection is not handled
        // twice.
        if (!arrayList.contains(tabSelectedListener)) {
            arrayList.add(tabSelectedListener);
        }
        q0_2 q0Var = new q0_2(4, mediator);
        ((c1_2) mediator.e).u(q0Var);
        // The tabs are filled first, then the indicator is moved to the current page.
        mediator.e();
        tabLayout.setScrollPosition(viewPager22.getCurrentItem(), 0.0f, true);
        // Only on first creation; after a restore the pager keeps its restored page instead of
        // being forced to the second tab.
        if (bundle == null) {
            if (getViewModel().startOnSecondTab) {
                u4_2 binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding4.s).setCurrentItem(1, false);
            }
        }
        UiHelpersKt.observeState(this, p_2.STARTED,
                new FragmentEffectContinuation(((DetailViewModel) detailViewModel.getValue()).state, null, this, 14));
    }
}
