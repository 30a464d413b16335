/*
 * Zero-argument supplier bound to a settings fragment, whose constructor id fixes which object
 * invoke returns.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

/**
 * By id: 0 returns requireActivity().getViewModelStore(), 1 returns requireActivity().getDefaultViewModelCreationExtras(), and any other id returns the fragment itself;
 * values are fetched on every call.
 */
public final class FragmentLambda extends Lambda implements Function0 {
    public final int id;
    public final SettingsFragment fragment;

    public FragmentLambda(SettingsFragment settingsFragment, int i) {
        super(0);
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached; only
                // ids 0 and 1 need the activity.
                return settingsFragment.requireActivity().getViewModelStore();
            case 1:
                return settingsFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // The default case touches no activity, so it also works while the fragment is
                // detached.
                return settingsFragment;
        }
    }
}
