/*
 * Supplies a ViewModel factory for a notifications fragment, chosen by kind. Kind 0 builds a
 * NotificationsViewModelFactory from the host activity and the shared view model's tracker, and
 * any other value builds a MessagesViewModelFactory from the application. Both branches call
 * requireActivity, so invoke must run only while the fragment is attached.
 */
package app.notifications;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

import kotlin.jvm.functions.Function0;
import app.list.MessagesViewModelFactory;
import app.message.AuthInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFragmentFactory implements Function0 {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsFragmentFactory(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                // This two-argument constructor sets kind 0, so the factory returned here creates
                // a NotificationsViewModel.
                AuthInterceptor repository = fragment.getSharedViewModel().getTracker();
                return new NotificationsViewModelFactory(activity, repository);

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
        }
    }
}
