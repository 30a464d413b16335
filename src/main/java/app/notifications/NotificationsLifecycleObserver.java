package app.notifications;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

import com.jaltetec.didgah.customerportal.CustomerPortalApplication;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

/**
 * One observer type with two roles. kind 0 opens a notification from the launch arguments in c(),
 * and any other kind tracks screen visibility in onStart and onStop. The other callbacks do
 * nothing.
 */
public final class NotificationsLifecycleObserver implements e_2 {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsLifecycleObserver(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void a(w_2 owner) {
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
    public final void onStart(w_2 owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // l() may be null, or its application may not be a CustomerPortalApplication. In
                // either case the flag is left unchanged.
                Activity activity = this.fragment.l();
                CustomerPortalApplication customerPortalApplication = null;
                Application application = activity != null ? activity.getApplication() : null;
                if (application instanceof CustomerPortalApplication) {
                    customerPortalApplication = (CustomerPortalApplication) application;
                }
                if (customerPortalApplication != null) {
                    customerPortalApplication.notificationsScreenVisible = true;
                }
                break;
        }
    }

    @Override
    public final void c(w_2 owner) {
        switch (this.kind) {
            case 0:
                NotificationsFragmentArgs args = (NotificationsFragmentArgs) this.fragment.args.getValue();
                // Type.NONE is the value used when the bundle had no notificationType, so nothing
                // is opened without one.
                if (args.notificationType != Type.NONE) {
                    r5.a0_2 destination = this.fragment.getNavHost().a0().g();
                    // Only opens the notification while the current destination has this id. A
                    // null destination also skips it.
                    if (destination != null && destination.x == 2131362519) {
                        NotificationsFragment notificationsFragment = this.fragment;
                        n5.g_2 lazyArgs = notificationsFragment.args;
                        // String.valueOf turns a null targetGuid into the text "null".
                        notificationsFragment.openNotification(((NotificationsFragmentArgs) lazyArgs.getValue()).notificationType.getNotificationType(), String.valueOf(((NotificationsFragmentArgs) lazyArgs.getValue()).targetGuid));
                        break;
                    }
                }
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void i(w_2 owner) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onStop(w_2 owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Mirrors onStart, clearing the flag under the same null and type checks.
                Activity activity = this.fragment.l();
                CustomerPortalApplication customerPortalApplication = null;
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
    public final void onDestroy(w_2 owner) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    private void ignoreEventB(w_2 owner) {
    }

    private void ignoreEventD(w_2 owner) {
    }

    private void ignoreEventE(w_2 owner) {
    }

    private void ignoreEventF(w_2 owner) {
    }

    private void ignoreEventG(w_2 owner) {
    }

    private void ignoreEventJ(w_2 owner) {
    }

    private void ignoreEventK(w_2 owner) {
    }

    private void ignoreEventL(w_2 owner) {
    }

    private void ignoreEventM(w_2 owner) {
    }
}
