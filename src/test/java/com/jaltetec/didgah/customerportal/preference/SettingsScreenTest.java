/*
 * Exercises SettingsFragment both inside the launched shell and alone in a bare AppCompatActivity,
 * against the rule's portal server. Every test starts from the login stored in signIn, and stop
 * stops the Compose host and clears that store. waitFor polls with Screens.idleUntil and then
 * asserts, so a timeout fails with a message. openSettings waits for the activity's shared
 * SatisfactionViewModel to hold the user before showing the fragment. The avatar tests emit picked
 * files straight into the fragment's addFileHandler channel, bypassing the system chooser. They
 * follow the result through the content view model's flows, the shared model, the local store and
 * a fresh server sign-in.
 */
package com.jaltetec.didgah.customerportal.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import androidx.lifecycle.LifecycleOwnerKt;
import app.files.ActionItem;
import app.files.CameraFileFragment;
import account.UserInfo;
import app.dispatch2.AvatarUiState;
import app.files.FileUiState;
import app.files.PickedFile;
import download.Payload;
import com.jaltetec.didgah.customerportal.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.CoroutineStart;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.main.SatisfactionViewModel;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import app.user.datasource.UserLocalDataSource;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.ComposeHost;
import app.ui.Screens;
import app.ui.Shell;
import com.jaltetec.didgah.customerportal.MainActivity;

/**
 * From the app's settings screen: the signed-in user's profile card (Settings opened from the shell's drawer)
 * shows their name and job title; logout asks first, then signs out on the server, clears the stored login and opens the
 * login screen. Tapping the avatar opens the add-file sheet; a picked image is uploaded and
 * becomes the avatar; with an avatar set the sheet also offers to remove it, and confirming clears it
 * on the server, on screen and in the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * The rule's portal server is shared by every helper below; its session is the one signIn
     * stores.
     */
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;
    /**
     * Queried directly: isLoggedIn around logout, and getUserName for the stored user's avatar.
     */
    private UserLocalDataSource store;

    @Before
    public void signIn() throws Exception {
        // The login as the app stores it once step 2 succeeds.
        store = OtpLogin.store();
        OtpLogin.storeLogin(stub.session);
    }

    @After
    public void stop() throws Exception {
        // Both run after every test, including those that never launched the shell.
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    /** The add-file sheet's row at [position], its list laid out on a phone's width. */
    private static androidx.recyclerview.widget.RecyclerView.ViewHolder sheetRow(CameraFileFragment sheet, int position) {
        // A RecyclerView that was never drawn has no view holders. Measuring it at 1080 wide and
        // up to 1920 high, then laying it out, creates them. findViewHolderForAdapterPosition
        // still returns null for a position that is not laid out, which callers assert against.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) sheet.binding.r;
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // idleUntil receives its limits (100, 50) and done; done is then asserted again, so
        // running out of time fails with the message what instead of passing silently.
        Screens.idleUntil(100, 50, done);
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Shows the settings screen once the activity's shared view model has loaded the stored user (as the main
     * screen's does) and waits until its profile card shows the user.
     */
    private static SettingsFragment openSettings(AppCompatActivity activity) throws InterruptedException {
        SatisfactionViewModel shared = Screens.shellModel(activity);
        waitFor("the stored user is loaded", () -> shared.getUser().getValue() != null);
        SettingsFragment fragment = new SettingsFragment();
        Screens.show(activity, fragment);
        // "Account User" is the name of the rule's account; with any other account this wait runs
        // out and fails.
        waitFor("the profile card shows the user", () -> "Account User".contentEquals(fragment.binding.title.getText()));
        return fragment;
    }

    @Test
    public void showsTheProfileAndLogsOutAfterConfirming() throws Exception {
        // The issuer user (no satisfaction-survey prompt over the shell's start) opens Settings from the shell's drawer.
        MainActivity activity = Shell.launch(server, "09120000002");
        // Read before logout, so the end of the test can replay this token against the server.
        String token = ApiServiceHolder.getAuthToken();
        // Shell.open navigates to the destination and returns its fragment, which is the
        // SettingsFragment.
        SettingsFragment fragment = (SettingsFragment) Shell.open(activity, R.id.event_forward_fragment);
        // Issuer User is the account launched here, not the rule's account.
        waitFor("the profile card shows the user", () -> "Issuer User".contentEquals(fragment.binding.title.getText()));
        assertEquals("Operator", fragment.binding.subtitle.getText().toString());
        assertEquals(fragment.getString(R.string.logout), fragment.binding.button.getText().toString());

        // Logout asks first.
        fragment.binding.button.performClick();
        // Runs the transaction that adds the confirmation dialog, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("tag_logout_dialog");
        assertNotNull("logout asks for confirmation", dialog);
        // runBlocking calls the suspend isLoggedIn with the lambda's continuation; the user must
        // still be signed in while the dialog waits.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.isLoggedIn(cont)));

        // Cancel keeps the user signed in; asked again, OK signs out.
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is never true, so idleUntil runs its full wait; any sign-out started by
        // cancel has time to show up before the checks.
        Screens.idleUntil(20, 50, () -> false);
        assertFalse("cancel stays", activity.isFinishing());
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.isLoggedIn(cont)));
        fragment.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again, because cancelling dismissed the first dialog instance.
        dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("tag_logout_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen opens", activity::isFinishing);
        // The intent the finishing activity started, which must target LoginActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.isLoggedIn(cont)));
        // The server signed the session out: its token no longer opens the server.
        BasePostRequestApiModel body = new BasePostRequestApiModel();
        body.setToken(token);
        // Set again, so the request carries the old token both in its body and through the holder.
        ApiServiceHolder.setAuthToken(token);
        try {
            // A 401 HttpException is the only passing outcome: a success reaches fail, and any
            // other status fails assertEquals.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> ApiServiceHolder.get().getProducts(ApiServiceHolder.getBaseUrl(), body, cont));
            fail("the signed-out token must be refused");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    /**
     * The avatar's gallery still opens after a ticket's replies screen, made before Settings, is closed (as leaving
     * the ticket list for Settings does): each screen's file chooser keeps its own result registrations.
     */
    @Test
    public void theGalleryStillOpensAfterTheRepliesScreenCloses() throws Exception {
        // The ticket detail is shown in the shell first, so its file chooser registers before the
        // settings screen's.
        com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment detail = new com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment();
        // ticketId looks up the server ticket with this title.
        detail.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ticketId", server.ticketId("Cannot sign in"))));
        AppCompatActivity activity = Screens.showInShell(detail);
        ((androidx.viewpager2.widget.ViewPager2) detail.requireView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Moving to page 1 creates the replies fragment, which ViewPager2's FragmentStateAdapter
        // tags "f" plus its item id.
        waitFor("the replies page", () -> detail.getChildFragmentManager().findFragmentByTag("f1") != null);
        SettingsFragment fragment = openSettings(activity);
        // commitNow removes the detail synchronously, so its registrations are gone before the
        // avatar is tapped.
        activity.getSupportFragmentManager().beginTransaction().remove(detail).commitNow();

        fragment.binding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFileFragment sheet = (CameraFileFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
        // Row 0 is the gallery action, the first entry in the sheet's action list.
        sheetRow(sheet, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery must start as a result-returning ACTION_OPEN_DOCUMENT for images.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
    }

    @Test
    public void aRefusedAvatarUploadShowsTheServersReason() throws Exception {
        // A bare activity instead of the shell; openSettings supplies the shared model and the
        // fragment.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = openSettings(activity);
        // An empty image: the server refuses the upload.
        File image = File.createTempFile("avatar", ".png");
        // Size 0 matches the empty temp file, so nothing in the request claims content.
        PickedFile picked = new PickedFile(UUID.randomUUID().toString(), "avatar.png", 0, "image/png", Uri.fromFile(image).toString());
        // Launched rather than run blocking: if emit suspends, the test thread stays free to idle
        // the main looper inside waitFor.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> fragment.addFileHandler.urisChannel.emit(Collections.singletonList(picked), cont));
        waitFor("the refusal is the avatar's error", () -> ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).error != null);
        AvatarUiState state = (AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue();
        // getErrorMessage turns the state's error into user text; the expected text shows the
        // refusal reached the screen as an error.
        assertEquals("The file is empty", errors.ErrorMessages.getErrorMessage(activity, state.error));
        // A refused upload leaves the avatar unset.
        assertEquals(null, state.avatar);
    }

    /** A photo whose file is gone (the process restarted while the camera was open) ends the capture, and nothing is sent. */
    @Test
    public void aTakenPhotoWithNoFileEndsTheCaptureWithoutSending() throws Exception {
        Screens.clearFileProviderRoots();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = openSettings(activity);
        // The capture takes its file name from this static field; "Temp" names no file on disk,
        // which is the case under test.
        CameraFileFragment.tempFileName = "Temp";
        // cameraCaptureSend is a suspend function called with the handler; withTimeout of 30000 ms
        // turns a hang into a TimeoutCancellationException instead of a stuck test.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> kotlinx.coroutines.TimeoutKt.withTimeout(30000L,
                (inner, c) -> app.files.CameraCaptureSendCoroutineKt.cameraCaptureSend(fragment.addFileHandler, c), cont));
        // An empty files list means nothing was queued or sent.
        assertTrue(fragment.getContentViewModel().getFilesFlow().getValue().isEmpty());
    }

    @Test
    public void avatarSheetOffersItsActionsAndAPickedImageBecomesTheAvatar() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = openSettings(activity);
        SatisfactionViewModel shared = Screens.shellModel(activity);

        // Tapping the avatar opens the add-file sheet: gallery and camera (no avatar yet to remove).
        fragment.binding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFileFragment sheet = (CameraFileFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
        assertNotNull("the add-file sheet opens", sheet);
        List<String> actions = new ArrayList<>();
        // Each ActionItem's string resource becomes its label, so the order can be compared as
        // text.
        for (Object item : sheet.adapter.getCurrentList()) {
            actions.add(activity.getString(((ActionItem) item).titleRes));
        }
        // Exactly gallery then camera, in that order.
        assertEquals(Arrays.asList(activity.getString(R.string.bottom_sheet_dialog_add_item__gallery_title),
                activity.getString(R.string.bottom_sheet_dialog_add_item__take_photo_title)), actions);
        // Dismissed so the later tap opens a fresh sheet.
        sheet.dismiss();

        // The chooser hands over a picked image: it goes into the avatar's file list and is uploaded.
        File image = new File(activity.getCacheDir(), "avatar.png");
        // A real 4 by 4 PNG, unlike the refusal test's empty file, gives the server non-empty
        // content.
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // image.length() is read after the stream is closed, so it counts every written byte.
        PickedFile picked = new PickedFile(UUID.randomUUID().toString(), "avatar.png", image.length(), "image/png", Uri.fromFile(image).toString());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> fragment.addFileHandler.urisChannel.emit(Collections.singletonList(picked), cont));
        // The upload is done when the list has exactly one row whose state is a Payload.
        waitFor("the picked image is uploaded", () -> {
            List<?> rows = fragment.getContentViewModel().getFilesFlow().getValue();
            return rows.size() == 1 && ((FileUiState) rows.get(0)).state instanceof Payload;
        });
        assertEquals("avatar.png", ((FileUiState) fragment.getContentViewModel().getFilesFlow().getValue().get(0)).fileName);
        // Its server file id then becomes the avatar, shown and kept with the signed-in user.
        waitFor("the avatar changes", () -> ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).avatar != null);
        String avatar = ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).avatar;
        // The shared model and the store update asynchronously, so each is polled separately.
        waitFor("the shared user carries the avatar", () -> avatar.equals(shared.getUser().getValue().getAvatar()));
        waitFor("the stored user carries the avatar", () -> {
            try {
                // runBlocking inside a BooleanSupplier can throw InterruptedException, a checked
                // exception the supplier cannot declare, so it is rethrown as an AssertionError.
                UserInfo stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.getUserName(cont));
                return stored != null && avatar.equals(stored.getAvatar());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // A fresh sign-in reads the user from the server, so this checks the server's record
        // rather than a local copy.
        assertEquals("the server keeps the avatar", avatar, OtpLogin.signIn(server, "09120000001").getUserInfo().getAvatar());
        // Applies pending data-binding changes now, so the image view holds the drawable for the
        // new avatar.
        fragment.binding.executePendingBindings();
        assertTrue("the card shows the picture", fragment.binding.image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // With an avatar set, the sheet also offers to remove it.
        fragment.binding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFileFragment sheet2 = (CameraFileFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
        assertNotNull("the sheet opens again", sheet2);
        List<String> actions2 = new ArrayList<>();
        for (Object item : sheet2.adapter.getCurrentList()) {
            actions2.add(activity.getString(((ActionItem) item).titleRes));
        }
        String remove = activity.getString(R.string.bottom_sheet_dialog_add_item__remove_title);
        assertEquals(Arrays.asList(activity.getString(R.string.bottom_sheet_dialog_add_item__gallery_title),
                activity.getString(R.string.bottom_sheet_dialog_add_item__take_photo_title), remove), actions2);
        // Tapping "remove" closes the sheet and asks first; nothing changes before the answer.
        androidx.recyclerview.widget.RecyclerView.ViewHolder removeRow = sheetRow(sheet2, 2);
        assertNotNull("the remove row is shown", removeRow);
        assertEquals(remove, ((android.widget.TextView) removeRow.itemView.findViewById(app.files.ViewIds.text_view_title)).getText().toString());
        removeRow.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the sheet closes", sheet2.isAdded());
        // The confirmation is added to the activity's fragment manager, not the settings
        // fragment's child manager that holds the sheet.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_remove_avatar_image_dialog");
        assertNotNull("removing asks for confirmation", ask);
        assertEquals(activity.getString(R.string.message_dialog_default),
                ((android.widget.TextView) ask.getDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(avatar, ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).avatar);

        // Cancel keeps the avatar; asked again, yes removes it.
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The same full-length wait used after the logout cancel.
        Screens.idleUntil(20, 50, () -> false);
        assertEquals(avatar, ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).avatar);
        assertEquals("the server keeps the avatar", avatar, OtpLogin.signIn(server, "09120000001").getUserInfo().getAvatar());
        fragment.binding.image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet and the dialog are looked up again, because the first ones were dismissed.
        sheetRow((CameraFileFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog"), 2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_remove_avatar_image_dialog");

        // Yes clears the avatar on the server, on screen, in the shared and in the stored user.
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the avatar is cleared", () -> {
            AvatarUiState now = (AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue();
            // Also waits for loading to end, so the error check below reads the final state.
            return now.avatar == null && !now.loading;
        });
        assertEquals(null, ((AvatarUiState) fragment.getContentViewModel().avatarStateFlow.getValue()).error);
        assertEquals("the server has no avatar", null, OtpLogin.signIn(server, "09120000001").getUserInfo().getAvatar());
        fragment.binding.executePendingBindings();
        android.graphics.drawable.Drawable shown = fragment.binding.image.getDrawable();
        assertNotNull("the placeholder is shown", shown);
        // getCreatedFromResId gives the resource the drawable was loaded from, compared against a
        // fixed id.
        assertEquals("the placeholder is shown", 2131230912, shadowOf(shown).getCreatedFromResId());
        // The null check keeps the poll from failing while the shared user is absent.
        waitFor("the shared user has no avatar", () -> shared.getUser().getValue() != null && shared.getUser().getValue().getAvatar() == null);
        waitFor("the stored user has no avatar", () -> {
            try {
                UserInfo stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.getUserName(cont));
                // Null-checked for the same reason: the stored user may be missing for a moment
                // during the update.
                return stored != null && stored.getAvatar() == null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }
}
