/*
 * Lazy supplier for a notifications fragment that returns one of four values chosen by kind: 0
 * gives the host activity's ViewModelStore, 1 gives its default creation extras, 2 gives the
 * fragment's argument bundle, and any other value gives the fragment itself. Kinds 0 and 1 need
 * the fragment to be attached, since requireActivity throws otherwise.
 */
package app.notifications;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationsArgumentsProvider extends Lambda implements Function0 {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsArgumentsProvider(NotificationsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FragmentActivity activity = fragment.requireActivity();
                return activity.getViewModelStore();

            case 1:
                FragmentActivity activity2 = fragment.requireActivity();
                return activity2.getDefaultViewModelCreationExtras();

            case 2:
                Bundle arguments = fragment.getArguments();
                // A fragment created without a bundle fails here with an IllegalStateException
                // that names the fragment.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;

            default:
                return fragment;
        }
    }
}
