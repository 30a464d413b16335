/*
 * Supplier of a view model factory for the settings fragment, picked by the constructor id: 0
 * gives a MessagesViewModelFactory and any other id gives a NotificationsViewModelFactory.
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

public final class SettingsViewModelFactory implements Function0 {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsViewModelFactory(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // The check throws NullPointerException for a null fragment.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Built from the Application, which outlives the fragment's activity.
                Application application = settingsFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is detached.
                FragmentActivity requireActivity = settingsFragment.requireActivity();
                // The user is whatever the shared view model holds at this call, possibly null,
                // and the factory is built with that value.
                UserInfo value = (UserInfo) ((SatisfactionViewModel) settingsFragment.settingsViewModel.getValue()).getUser().getValue();
                return new NotificationsViewModelFactory(requireActivity, value, 2);
        }
    }
}
