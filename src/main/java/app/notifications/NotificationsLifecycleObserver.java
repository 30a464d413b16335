/*
 * Lifecycle observer for a notifications fragment whose behaviour depends on kind. Kind 0 acts
 * only on resume: it opens the notification named in the fragment's navigation arguments while the
 * detail pane still shows its empty placeholder. Every kind other than 0 sets the application's
 * notificationsScreenVisible flag to true on start and false on stop, so the flag follows the span
 * during which the fragment is started. Create, pause and destroy do nothing for any kind.
 */
package app.notifications;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jaltetec.didgah.customerportal.CustomerPortalApplication;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

public final class NotificationsLifecycleObserver implements DefaultLifecycleObserver {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsLifecycleObserver(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onCreate(LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // The activity is null once the fragment is detached. In that case, or when the
                // application is some other Application class, the flag is left as it was.
                Activity activity = this.fragment.getActivity();
                CustomerPortalApplication customerPortalApplication = null;
                Application application = activity != null ? activity.getApplication() : null;
                if (application instanceof CustomerPortalApplication) {
                    customerPortalApplication = (CustomerPortalApplication) application;
                }
                if (customerPortalApplication != null) {
                    // Set here and cleared in onStop, so the flag is true only between those two
                    // callbacks.
                    customerPortalApplication.notificationsScreenVisible = true;
                }
                break;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                NotificationsFragmentArgs args = (NotificationsFragmentArgs) this.fragment.getArgs();
                // NONE is the fallback fromBundle uses when no type was passed, so nothing is
                // opened when the screen is launched without one.
                if (args.notificationType != Type.NONE) {
                    androidx.navigation.NavDestination destination = this.fragment.getDetailPaneNavHostFragment().getNavController().getCurrentDestination();
                    // The notification is opened only while the detail pane shows the empty
                    // placeholder, so later resumes do not open it again once the pane shows
                    // something else. A null destination also skips it.
                    if (destination != null && destination.getId() == com.jaltetec.didgah.customerportal.R.id.notificationEmptyFragment) {
                        NotificationsFragment notificationsFragment = this.fragment;
                        NotificationsFragmentArgs lazyArgs = notificationsFragment.getArgs();
                        // A missing targetGuid is passed on as null.
                        notificationsFragment.openNotification(((NotificationsFragmentArgs) lazyArgs).notificationType.getNotificationType(), ((NotificationsFragmentArgs) lazyArgs).targetGuid);
                        break;
                    }
                }
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Activity activity = this.fragment.getActivity();
                CustomerPortalApplication customerPortalApplication = null;
                // Same lookup as in onStart, so both callbacks act on the same application object.
                Application application = activity != null ? activity.getApplication() : null;
                if (application instanceof CustomerPortalApplication) {
                    customerPortalApplication = (CustomerPortalApplication) application;
                }
                if (customerPortalApplication != null) {
                    customerPortalApplication.notificationsScreenVisible = false;
                }
                break;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    private void ignoreEventB(LifecycleOwner owner) {
    }

    private void ignoreEventD(LifecycleOwner owner) {
    }

    private void ignoreEventE(LifecycleOwner owner) {
    }

    private void ignoreEventF(LifecycleOwner owner) {
    }

    private void ignoreEventG(LifecycleOwner owner) {
    }

    private void ignoreEventJ(LifecycleOwner owner) {
    }

    private void ignoreEventK(LifecycleOwner owner) {
    }

    private void ignoreEventL(LifecycleOwner owner) {
    }

    private void ignoreEventM(LifecycleOwner owner) {
    }
}
