/*
 * Checks the update dialog from three starts: a direct UpdateChecker.checkForUpdate whose emitted
 * AppRelease is handed to AppUpdateDialogFragment by hand, a signed-in shell launch, and a
 * LoginActivity start. publishRelease places releases on the rule's server before each start. From
 * the tests' own comments, publishRelease(10001, 10001) puts up 1.0.1 with a minimum of 1.0.1, so
 * the installed 1.0.0 must update and the dialog cannot be cancelled. publishRelease(10001, 10000)
 * lowers the minimum to 1.0.0, so the dialog can be skipped. In forced mode, both the update and
 * the dismiss buttons finish the activity.
 */
package com.jaltetec.didgah.customerportal.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.binding.TextFieldScrollBinding;
import app.release.UpdateChecker;



import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PortalServer;
import app.network.StubServer;

/** A newer release fetched by the app's UpdateChecker opens the update dialog with its notes. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The rule holds no account; the shell test signs in through Shell.launch instead.
     */
    @Rule
    public final StubServer stub = new StubServer();
    private final PortalServer server = stub.server;

    @Test
    public void newerReleaseOpensAForcedUpdateDialogWithItsNotes() throws Exception {
        server.publishRelease(10001, 10001);
        Application app = ApplicationProvider.getApplicationContext();
        // The release the update check emits, caught by a subscriber started before the check.
        AppRelease release = (AppRelease) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // UNDISPATCHED runs the async body on the current thread up to its first suspension
            // inside first, so collection has begun before checkForUpdate is called.
            Deferred first = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> FlowKt.first(UpdateChecker.eventFlowReadOnly, c));
            UpdateChecker.checkForUpdate(app, scope);
            return first.await(cont);
        });
        assertFalse(UpdateChecker.checked);
        // One release in the result, matching the single publishRelease.
        assertEquals(1, release.releases.size());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the dialog is shown, so the dialog inflates with the app's
        // attributes.
        activity.setTheme(com.jaltetec.didgah.customerportal.R.style.Theme_CustomerPortal);
        AppUpdateDialogFragment dialogFragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        // The release reaches the dialog only through the parcelable argument appRelease.
        args.putParcelable("appRelease", release);
        dialogFragment.setArguments(args);
        dialogFragment.show(activity.getSupportFragmentManager(), "update");
        // Runs the show transaction, so getDialog returns a dialog that is showing.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = dialogFragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The binding's itemModel carries the forceUpdate flag that the dialog's cancelability
        // follows.
        TextFieldScrollBinding binding = (TextFieldScrollBinding) dialogFragment.getBinding();
        // The installed version (1.0.0) is below the server's minimum (1.0.1): the update is forced.
        assertTrue(binding.itemModel.forceUpdate);
        assertFalse(dialogFragment.isCancelable());
        // The app's language is Persian: the Persian title and notes, and the download providers.
        assertEquals(release.titleFA, binding.titleView.getText().toString());
        assertEquals("1 \u0646\u0633\u062e\u0647 \u062a\u0627\u0632\u0647", ((TextView) binding.subtitleView).getText().toString());
        // One provider row, read from the dropdown adapter's count.
        assertEquals(1, binding.dropdownField.getAdapter().getCount());
        assertEquals("\u0633\u0631\u0648\u0631", binding.dropdownField.getAdapter().getItem(0).toString());
        // The update button opens the provider's link.
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an activity whose data must be the first download's url.
        android.content.Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no link opened", open);
        assertEquals(release.downloads.get(0).url, String.valueOf(open.getData()));
        // Under a forced update, choosing to update also finishes the activity.
        assertTrue("the app closes for the update", activity.isFinishing());

        // Dismissed without updating, the forced update closes the app.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        other.setTheme(com.jaltetec.didgah.customerportal.R.style.Theme_CustomerPortal);
        AppUpdateDialogFragment again = new AppUpdateDialogFragment();
        again.setArguments(args);
        again.show(other.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) again.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing a forced update finishes this activity too.
        assertTrue(other.isFinishing());
    }

    @Test
    public void aSignedInStartOpensTheForcedUpdateDialog() throws Exception {
        // Releases 1.0.1 and 1.0.2 on the server, updating forced below 1.0.1: the installed 1.0.0 must update.
        server.publishRelease(10001, 10000);
        server.publishRelease(10002, 10001);
        try {
            // This class has no @After, so the finally block stops the Compose host and clears the
            // stored login even when an assertion fails.
            com.jaltetec.didgah.customerportal.MainActivity shell = app.ui.Shell.launch(server, "09120000001");
            androidx.navigation.NavController nav = app.ui.Shell.nav(shell);
            // Waits until the shell's navigation reaches the update dialog destination.
            app.ui.ComposeHost.await(() -> nav.getCurrentDestination().getId() == com.jaltetec.didgah.customerportal.R.id.appUpdateDialogFragment);
            assertEquals(com.jaltetec.didgah.customerportal.R.id.appUpdateDialogFragment, nav.getCurrentDestination().getId());
            // The dialog is found among the nav host's children by type; get() throws if no such
            // fragment is there.
            AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) ((NavHostFragment) shell.getSupportFragmentManager().findFragmentById(com.jaltetec.didgah.customerportal.R.id.activity_main_nav_host)).getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AppUpdateDialogFragment).findFirst().get();
            assertFalse(dialog.isCancelable());
            // The start survey the account's solved ticket prompts does not close it.
            app.ui.Shell.settle(shell);
            assertEquals(com.jaltetec.didgah.customerportal.R.id.appUpdateDialogFragment, nav.getCurrentDestination().getId());
            assertTrue(dialog.getDialog().isShowing());
        } finally {
            app.ui.ComposeHost.stop();
            app.network.OtpLogin.clearStore();
        }
    }

    @Test
    public void loginScreenOpensTheUpdateDialogForANewerRelease() throws Exception {
        server.publishRelease(10001, 10000);
        // No login is stored in this test, so the login screen runs its own update check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) login.getSupportFragmentManager()
                .findFragmentById(com.jaltetec.didgah.customerportal.R.id.nav_host_fragment_login);
        // Up to 100 rounds of a 50 ms sleep and an idle, about 5 seconds; the assertion below
        // reports the destination if the dialog never arrives.
        for (int i = 0; i < 100 && navHost.getNavController().getCurrentDestination().getId()
                != com.jaltetec.didgah.customerportal.R.id.appUpdateDialogFragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Release 1.0.1 is newer than the installed 1.0.0, which is not below the minimum: an update the user may skip.
        assertEquals(com.jaltetec.didgah.customerportal.R.id.appUpdateDialogFragment,
                navHost.getNavController().getCurrentDestination().getId());
        AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) navHost.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppUpdateDialogFragment).findFirst().get();
        // The release is not below the minimum, so the dialog can be cancelled.
        assertTrue(dialog.isCancelable());
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping an optional update leaves the login screen open.
        assertFalse(login.isFinishing());
    }
}
