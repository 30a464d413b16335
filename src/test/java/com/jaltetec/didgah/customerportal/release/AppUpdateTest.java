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
import androidx.test.core.app.ApplicationProvider;

import app.binding.TextFieldScrollBinding;
import app.network.ApiServiceHolder;
import app.release.UpdateChecker;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PortalServer;

/** J7: a newer release fetched by the app's UpdateChecker opens the update dialog with its notes. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private PortalServer server;

    @Before
    public void start() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void newerReleaseOpensAForcedUpdateDialogWithItsNotes() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The release the update check emits, caught by a subscriber started before the check.
        AppRelease release = (AppRelease) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            Deferred first = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> FlowKt.first(UpdateChecker.eventFlowReadOnly, c));
            UpdateChecker.checkForUpdate(app, scope);
            return first.await(cont);
        });
        assertFalse(UpdateChecker.checked);
        assertEquals(2, release.releases.size());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.jaltetec.didgah.customerportal.R.style.Theme_CustomerPortal);
        AppUpdateDialogFragment dialogFragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("appRelease", release);
        dialogFragment.setArguments(args);
        dialogFragment.show(activity.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = dialogFragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextFieldScrollBinding binding = (TextFieldScrollBinding) dialogFragment.getBinding();
        // The installed version (0 here) is below the server's minimum (1): the update is forced.
        assertTrue(binding.itemModel.forceUpdate);
        assertFalse(dialogFragment.isCancelable());
        // The app's language is Persian: the Persian title and notes, and the download providers.
        assertEquals(release.titleFA, ((TextView) binding.subtitleView).getText().toString());
        assertEquals("2 \u0646\u0633\u062e\u0647 \u062a\u0627\u0632\u0647", binding.titleView.getText().toString());
        assertEquals(1, binding.dropdownField.getAdapter().getCount());
        assertEquals("\u0633\u0631\u0648\u0631", binding.dropdownField.getAdapter().getItem(0).toString());
    }
}
