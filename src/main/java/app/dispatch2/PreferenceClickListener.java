/*
 * Click listener for two preference entries; each sends the fragment's navigation controller to a
 * fixed destination id chosen by the constructor id.
 */
package app.dispatch2;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

/**
 * Both ids pass a different resource id to m(..., null, null) on the NavController of
 * this fragment.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int id;
    public final SettingsFragment.MainPreferenceFragment fragment;

    public PreferenceClickListener(SettingsFragment.MainPreferenceFragment mainPreferenceFragment, int i) {
        this.id = i;
        this.fragment = mainPreferenceFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.id;
        SettingsFragment.MainPreferenceFragment mainPreferenceFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                // findNavController throws IllegalStateException when the fragment is not inside a
                // navigation host; arguments and options are both null.
                androidx.navigation.fragment.NavHostFragment.findNavController(mainPreferenceFragment).navigate(2131362166, null, null);
                // true reports the click as handled, so the preference does not run its own
                // default action.
                return true;
            default:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                // Any id other than 0 goes to this second destination.
                androidx.navigation.fragment.NavHostFragment.findNavController(mainPreferenceFragment).navigate(2131362163, null, null);
                return true;
        }
    }
}
