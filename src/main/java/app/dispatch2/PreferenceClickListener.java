package app.dispatch2;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

/**
 * Both ids pass a different resource id to m(..., null, null) on the object returned by g_2.t for
 * this fragment.
 */
public final class PreferenceClickListener implements androidx.preference.l_2 {
    public final int id;
    public final SettingsFragment.MainPreferenceFragment fragment;

    public PreferenceClickListener(SettingsFragment.MainPreferenceFragment mainPreferenceFragment, int i) {
        this.id = i;
        this.fragment = mainPreferenceFragment;
    }

    @Override
    public final void d(Preference preference) {
        int i = this.id;
        SettingsFragment.MainPreferenceFragment mainPreferenceFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                // Only id 0 uses this first resource id; every other id falls through to the
                // second.
                android.support.v4.media.session.g_2.t(mainPreferenceFragment).m(2131362166, null, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                android.support.v4.media.session.g_2.t(mainPreferenceFragment).m(2131362163, null, null);
                return;
        }
    }
}
