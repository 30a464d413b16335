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
import app.release.ChangesHistoryUiState;
import app.release.ChangesHistoryViewModel;
import app.release.ReleaseHeaderItemUiState;
import app.release.ReleaseUiState;
import app.release.UpdateChecker;
import app.ticket.FormRepository;

import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.SeparatorItem;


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

    @Test
    public void changeHistoryListsEveryReleaseNewestFlagged() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChangesHistoryViewModel viewModel = new ChangesHistoryViewModel(activity, new FormRepository(ApiServiceHolder.get(), 0));
        for (int i = 0; i < 200 && ((ChangesHistoryUiState) viewModel.uiStateFlow.getValue()).loading; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChangesHistoryUiState state = (ChangesHistoryUiState) viewModel.uiStateFlow.getValue();
        assertFalse(state.loading);
        // Two releases, each a header row then its item row; both are newer than the installed 0.
        assertEquals(4, state.uiModels.size());
        ReleaseHeaderItemUiState header = (ReleaseHeaderItemUiState) ((SeparatorItem) state.uiModels.get(0)).data;
        assertEquals("0.0.1", header.derived.getValue());
        assertTrue(header.isNew);
        assertEquals(Boolean.TRUE, state.derived.getValue());
        ReleaseUiState item = (ReleaseUiState) ((ItemData) state.uiModels.get(1)).data;
        assertEquals("\t- \u0646\u0633\u062e\u0647 \u0646\u062e\u0633\u062a", item.getChangeSetText());
        assertTrue(state.downloadUrl.startsWith(server.baseUrl().replaceAll("/+$", "")));
    }
}
