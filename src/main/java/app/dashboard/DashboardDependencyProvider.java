/*
 * Zero-argument provider that returns one fragment-related dependency chosen by kind: 0 gives the
 * host activity's ViewModelStore, 1 the activity's default creation extras, 2 the fragment's
 * arguments Bundle, and any other value the fragment itself. Kinds 0 and 1 call requireActivity,
 * so they must run only while the fragment is attached to an activity.
 */
package app.dashboard;

import android.os.Bundle;

import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DashboardDependencyProvider extends Lambda implements Function0 {
    public final DashboardFragment fragment;
    public final int kind;

    public DashboardDependencyProvider(DashboardFragment dashboardFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                return dashboardFragment.requireActivity().getViewModelStore();
            case 1:
                return dashboardFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                // Kind 2 fails fast with IllegalStateException rather than returning null when no
                // arguments were set.
                Bundle bundle = dashboardFragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + dashboardFragment + " has null arguments");
            default:
                return dashboardFragment;
        }
    }
}
