/*
 * Zero-argument supplier that reads from the activity hosting a preference fragment, with the
 * value chosen once by the id given to the constructor.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

/**
 * id 0 returns requireActivity().getViewModelStore() and any other id returns requireActivity().getDefaultViewModelCreationExtras(); the value is fetched on every call, not
 * cached.
 */
public final class ActivityProviderLambda extends Lambda implements Function0 {
    public final int id;
    public final SettingsFragment.MainPreferenceFragment fragment;

    public ActivityProviderLambda(SettingsFragment.MainPreferenceFragment mainPreferenceFragment, int i) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.id = i;
        this.fragment = mainPreferenceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only be called while it is.
                return this.fragment.requireActivity().getViewModelStore();
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
