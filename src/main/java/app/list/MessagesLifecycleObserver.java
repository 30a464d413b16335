/*
 * Lifecycle observer for MessagesFragment that does one of two jobs, selected by kind. Kind 0
 * reacts on resume by opening the message named in the navigation arguments. Any other kind sets
 * the application-wide messagesScreenVisible flag to true in onStart and false in onStop. Only
 * onResume, onStart and onStop act, each through a switch on kind. The flag is written only when
 * the fragment has an activity whose Application is a CustomerPortalApplication.
 */
package app.list;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jaltetec.didgah.customerportal.CustomerPortalApplication;
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;

import androidx.navigation.NavDestination;

/**
 * Kind 0 opens a message from the navigation arguments in c. Any other kind mirrors the host's
 * started state into CustomerPortalApplication.messagesScreenVisible.
 */
public final class MessagesLifecycleObserver implements DefaultLifecycleObserver {
    public final MessagesFragment fragment;
    /**
     * 0 selects the opening behaviour. Every other value selects the visibility flag.
     */
    public final int kind;

    public MessagesLifecycleObserver(MessagesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void ignoreOwner(LifecycleOwner owner) {
    }

    private final void skipOwner(LifecycleOwner owner) {
    }

    private final void passOwner(LifecycleOwner owner) {
    }

    private final void omitOwner(LifecycleOwner owner) {
    }

    private final void dropOwner(LifecycleOwner owner) {
    }

    private final void discardOwner(LifecycleOwner owner) {
    }

    private final void bypassOwner(LifecycleOwner owner) {
    }

    private final void overlookOwner(LifecycleOwner owner) {
    }

    private final void disregardOwner(LifecycleOwner owner) {
    }

    /**
     * Does nothing for either kind; the same holds for onDestroy and onPause.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        int currentKind = this.kind;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        int currentKind = this.kind;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        int currentKind = this.kind;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Runs on every resume, so the check below is repeated each time the screen returns to the
        // foreground.
        switch (kind) {
            case 0:
                MessagesFragment messagesFragment = fragment;
                // Open the message given in the navigation arguments while the list is shown
                if (((MessagesFragmentArgs) messagesFragment.getArgs()).messageId != -1) {
                    // getCurrentDestination is null when the detail pane has no current
                    // destination. The null check below then skips opening.
                    NavDestination navDest = messagesFragment.getDetailPaneNavHostFragment().getNavController().getCurrentDestination();
                    // The message opens only while the detail pane shows the empty placeholder. A
                    // pane already showing a message is not replaced, and once the pane leaves the
                    // placeholder, later resumes stop reopening it.
                    if (navDest != null && navDest.getId() == com.jaltetec.didgah.customerportal.R.id.messageEmptyFragment) {
                        messagesFragment.openMessage(((MessagesFragmentArgs) messagesFragment.getArgs()).messageId);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                // With no activity, or an Application of another type, messagesScreenVisible is left
                // unchanged.
                android.app.Activity activity = fragment.getActivity();
                CustomerPortalApplication app = null;
                Application base;
                if (activity != null) {
                    base = activity.getApplication();
                } else {
                    base = null;
                }
                // The instanceof check also covers a null base, since instanceof is false for
                // null.
                if (base instanceof CustomerPortalApplication) {
                    app = (CustomerPortalApplication) base;
                }
                if (app != null) {
                    app.messagesScreenVisible = true;
                }
                break;
        }
    }

    /**
     * Counterpart of onStart for the same kinds, clearing the flag when the screen stops. The same
     * conditions on activity and Application apply.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            default:
                android.app.Activity activity = fragment.getActivity();
                CustomerPortalApplication app = null;
                Application base;
                if (activity != null) {
                    base = activity.getApplication();
                } else {
                    base = null;
                }
                if (base instanceof CustomerPortalApplication) {
                    app = (CustomerPortalApplication) base;
                }
                if (app != null) {
                    app.messagesScreenVisible = false;
                }
                break;
        }
    }
}
