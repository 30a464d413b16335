/*
 * Supplier of view model factories and owners for a preference fragment, with the case picked by
 * the constructor id. Every case reads the fragment at call time, so results reflect its current
 * activity, parent and user.
 */
package app.dispatch2;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import account.UserInfo;
import app.list.MessagesViewModelFactory;
import app.main.SatisfactionViewModel;
import app.notifications.NotificationsViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

/**
 * Supplies by id: 0 gives a MessagesViewModelFactory, 1 gives the parent fragment, and any other
 * id gives a NotificationsViewModelFactory.
 */
public final class MainPreferenceViewModelFactory implements Function0 {
    public final int id;
    public final SettingsFragment.MainPreferenceFragment fragment;

    public MainPreferenceViewModelFactory(SettingsFragment.MainPreferenceFragment mainPreferenceFragment, int i) {
        this.id = i;
        this.fragment = mainPreferenceFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SettingsFragment.MainPreferenceFragment mainPreferenceFragment = this.fragment;
        switch (i) {
            case 0:
                // These checks throw NullPointerException on a null fragment, in every case.
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                // The factory gets the Application, which outlives the activity, rather than the
                // activity itself.
                Application application = mainPreferenceFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            case 1:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent.
                return mainPreferenceFragment.requireParentFragment();
            default:
                Intrinsics.checkNotNullParameter(mainPreferenceFragment, "this$0");
                FragmentActivity requireActivity = mainPreferenceFragment.requireActivity();
                // The factory receives the user the shared view model holds at this moment, which
                // may be null.
                UserInfo value = (UserInfo) ((SatisfactionViewModel) mainPreferenceFragment.settingsViewModel.getValue()).getUser().getValue();
                return new NotificationsViewModelFactory(requireActivity, value, 2);
        }
    }
}
