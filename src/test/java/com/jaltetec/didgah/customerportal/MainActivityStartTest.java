package com.jaltetec.didgah.customerportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: with nobody logged in, the launcher hands over to LoginActivity and finishes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /** DataStore reads run off the main thread, so the main looper is idled a few times. */
    private static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pre-draw listener decides once the logged-in flag is known.
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }

    @Test
    public void launcherWithoutLoginOpensLoginActivity() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        Intent next = waitForStartedActivity(activity);
        assertNotNull("MainActivity started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
