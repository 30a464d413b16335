/*
 * Checks that a launcher start with no stored login forwards to LoginActivity and finishes, and
 * that the login activity's nav host then shows the step-1 form with its text input and button on
 * screen. A helper polls up to 50 rounds. Each round idles the main looper, fires a pre-draw pass
 * and checks whether the activity has started another activity. Before launch a submit-ticket
 * shortcut is pinned. After the login screen is up, pinning it again must throw.
 */
package com.jaltetec.didgah.customerportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * With nobody logged in, the launcher hands over to LoginActivity and finishes, and the login
 * activity opens the step-1 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** DataStore reads run off the main thread, so the main looper is idled a few times. */
    private static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        // The wait is bounded at 50 rounds, so at most about five seconds of sleep, and it ends as
        // soon as a started intent appears.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pre-draw listener decides once the logged-in flag is known.
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            // Robolectric's getNextStartedActivity removes the intent it returns from the recorded
            // queue, so the caller gets it exactly once.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // The sleep gives the background read real time to finish, since idling only runs
                // work already posted to the main looper.
                Thread.sleep(100);
            }
        }
        // The result is null when nothing started within the limit, and the test's assertNotNull
        // reports that.
        return next;
    }

    @Test
    public void launcherWithoutLoginOpensLoginActivity() throws InterruptedException {
        // A pinned submit-ticket shortcut from an earlier login (Robolectric refuses to pin a disabled one again).
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.pm.ShortcutManager shortcuts = context.getSystemService(android.content.pm.ShortcutManager.class);
        android.content.pm.ShortcutInfo pinned = new android.content.pm.ShortcutInfo.Builder(context, "submit_ticket_shortcut")
                .setShortLabel("t").setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // The pin happens before MainActivity starts, so the later rejection can only come from
        // what the launch and login flow did.
        shortcuts.requestPinShortcut(pinned, null);
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        // setup() drives create, start and resume, so the activity's start-up logic has run before
        // polling begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        Intent next = waitForStartedActivity(activity);
        assertNotNull("MainActivity started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // LoginActivity is built from the exact intent MainActivity sent, so any extras it carried
        // reach the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Idling lets the pending fragment and navigation work commit before the nav host is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment navHost = (NavHostFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_login);
        assertNotNull("LoginActivity has no nav host", navHost);
        // The primary navigation fragment of the host's child manager is the destination currently
        // displayed.
        Fragment current = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("current fragment: " + current, current instanceof Step1AuthenticationFragment);
        Step1AuthenticationFragment step1 = (Step1AuthenticationFragment) current;
        assertNotNull("step-1 form not bound", step1.binding);
        assertEquals(View.VISIBLE, step1.binding.textInput.getVisibility());
        // isShown also requires every ancestor to be visible and attached, which the getVisibility
        // check above does not cover.
        assertTrue(step1.binding.textInput.isShown());
        assertTrue(step1.binding.button.isShown());
        // The login screen disables the submit-ticket shortcut.
        org.junit.Assert.assertThrows(IllegalArgumentException.class, () -> shortcuts.requestPinShortcut(pinned, null));
    }
}
