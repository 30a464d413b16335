/*
 * Exercises the ticket-submit screen by building TicketSubmitActivity with Robolectric, taking its
 * first fragment and driving the form binding's fields, product list and confirm button directly.
 * The main looper is idled, or polled through Screens.idleUntil, while the view model's work runs.
 * Results are then read from the view model's uiState, the layouts' errors, snackbars, toasts and
 * the activity's result intent. What the server holds is checked by loading its ticket list
 * through a paging source, and by the stub server's stored attachment for a title. The shell test
 * signs in first and clears the stored login in finally.
 */
package com.jaltetec.didgah.customerportal.ticket.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingSource;

import app.binding.FormBindingBase;
import app.files.FileUiState;
import app.files.PickedFile;
import app.files.SendFilesCoroutineKt;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import app.product.TicketSubmitUiState;
import app.ticket2.TicketItem;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import download.Payload;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;

/**
 * The ticket-submit screen (TicketSubmitActivity and its fragment) refuses empty required
 * fields, and a filled form sends the ticket, which the server then lists; a picked file is
 * uploaded, shown in the form's file list and sent as the ticket's attachment. Sent from the
 * shell's button, the new ticket shows in the open ticket list.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSubmitTest {
    /**
     * Built for the number the shell test signs in with; the first test expects this account to
     * list only Printer setup at the start.
     */
    @Rule
    public final StubServer stub = new StubServer("09120000002");
    private final PortalServer server = stub.server;

    /**
     * Loads one page of 20 tickets through the shared API service and returns their titles in page
     * order.
     */
    private List<String> listedTitles() throws Exception {
        TicketItemsPager pager = new TicketItemsPager(ApiServiceHolder.get(), new TicketItemsRequest(null, null, null, null, null, 31));
        PagingSource.LoadResult<Integer, TicketItem> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> pager.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), cont));
        List<String> titles = new ArrayList<>();
        for (TicketItem item : ((PagingSource.LoadResult.Page<Integer, TicketItem>) result).getData()) titles.add(item.title);
        return titles;
    }

    /** Runs the main looper while the IO work of the screen (products, submit) goes on, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(200, 50, done);
    }

    /** Opens the screen and waits for its product list: the prompt entry, then the server's three products. */
    private TicketSubmitFragment open(Activity activity) throws InterruptedException {
        // Takes the activity's first fragment, which must be the submit fragment, or the cast
        // fails.
        TicketSubmitFragment fragment = (TicketSubmitFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager().getFragments().get(0);
        FormBindingBase form = fragment.binding;
        // Four adapter entries are the prompt entry plus three products, so position 2 is the
        // second product, Mail.
        await(() -> form.autoCompleteField.getAdapter() != null && form.autoCompleteField.getAdapter().getCount() == 4);
        assertEquals("Mail", form.autoCompleteField.getAdapter().getItem(2));
        return fragment;
    }

    /** Types title and description, picks the "Mail" product from the list and confirms; waits for the screen to close. */
    private static void fillAndSend(Activity activity, FormBindingBase form) throws InterruptedException {
        // nameField holds the title and emailField the description, as the layout checks in the
        // first test show.
        form.nameField.setText("Mail bounces");
        // Calls the list's item listener at position 2 with id 2, the way a user's pick of Mail
        // would; the adapter view and item view are passed as null.
        form.autoCompleteField.getOnItemClickListener().onItemClick(null, null, 2, 2L);
        form.emailField.setText("Every reply comes back");
        form.confirmButton.performClick();
        // Idles once so that any refused-field error is set before the title layout's error is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(form.thirdLayout.getError());
        // Sending is complete only when the activity finishes, so the test waits on isFinishing.
        await(activity::isFinishing);
        assertTrue("the screen closes once the ticket is sent", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The submitted ticket number comes back in the result intent under submitted_ticket_id
        // and starts with T-.
        String number = shadowOf(activity).getResultIntent().getStringExtra("submitted_ticket_id");
        assertTrue(number, number.startsWith("T-"));
    }

    @Test
    public void emptyFieldsAreRefusedAndAFilledTicketIsSent() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = open(activity);
        FormBindingBase form = fragment.binding;
        // The screen's bar names it (the fragment's toolbar takes the activity's title).
        assertEquals(activity.getString(R.string.drawer_submit_ticket), ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle().toString());

        // Nothing filled in (blanks only): the three required fields are flagged and nothing is sent.
        form.nameField.setText("  ");
        form.emailField.setText("  ");
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TicketSubmitUiState refused = (TicketSubmitUiState) fragment.getViewModel().uiState.getValue();
        // All three flags are set together, and loading stays false, so no send was started.
        assertTrue(refused.titleEmpty && refused.productEmpty && refused.descriptionEmpty);
        assertFalse(refused.loading);
        assertEquals(activity.getString(R.string.submit_error_title_empty), String.valueOf(form.thirdLayout.getError()));
        assertEquals(activity.getString(R.string.submit_error_product_empty), String.valueOf(form.secondLayout.getError()));
        assertEquals(activity.getString(R.string.submit_error_description_empty), String.valueOf(form.firstLayout.getError()));
        // Each error is its field's: the title and description fields sit in their input layouts.
        assertSame(form.nameField, form.thirdLayout.getEditText());
        assertSame(form.emailField, form.firstLayout.getEditText());
        // The server still lists only the ticket the account started with.
        assertEquals(List.of("Printer setup"), listedTitles());

        // Title and product are filled but the description is left blank, so only the description
        // is refused.
        form.nameField.setText("Mail bounces");
        form.autoCompleteField.getOnItemClickListener().onItemClick(null, null, 2, 2L);
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TicketSubmitUiState partly = (TicketSubmitUiState) fragment.getViewModel().uiState.getValue();
        assertTrue(partly.descriptionEmpty && !partly.titleEmpty && !partly.productEmpty && !partly.loading);
        // The title layout's earlier error is gone once a title is given.
        assertNull(form.thirdLayout.getError());
        assertNotNull(form.firstLayout.getError());
        // A blank title with the rest filled in is refused too.
        form.nameField.setText(" ");
        form.emailField.setText("Every reply comes back");
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TicketSubmitUiState) fragment.getViewModel().uiState.getValue()).titleEmpty);
        form.nameField.setText("Mail bounces");

        // Position 3 is the third product; the server refuses it, the snackbar shows its message,
        // and the screen stays open.
        form.autoCompleteField.getOnItemClickListener().onItemClick(null, null, 3, 3L);
        form.confirmButton.performClick();
        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("You have no access to this product", String.valueOf(((android.widget.TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText()));
        assertFalse(activity.isFinishing());

        // Title, product (picked from the list) and description: the ticket goes to the server.
        fillAndSend(activity, form);
        // The toast shown after sending contains the submitted ticket number.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains(shadowOf(activity).getResultIntent().getStringExtra("submitted_ticket_id")));
        List<String> titles = listedTitles();
        // Two titles: Printer setup plus the new ticket.
        assertEquals(2, titles.size());
        assertTrue(titles.contains("Mail bounces"));
        // No file was picked, so the server holds no attachment for this title.
        assertNull(server.attachment("Mail bounces"));
    }

    @Test
    public void aTicketSentFromTheShellsButtonShowsInTheOpenList() throws Exception {
        // The login is stored before the shell starts, and finally clears it so it does not carry
        // into later tests.
        OtpLogin.storeLogin(OtpLogin.signIn(server, "09120000002"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_nav_host)).getNavController();
            // The shell sets its graph once it has drawn.
            await(() -> main.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw() && nav.getCurrentDestination() != null);
            // Printer setup must show first, so the list has loaded before the new ticket exists.
            nav.navigate(R.id.ticketListFragment);
            List<String> shown = new ArrayList<>();
            await(() -> texts(main.getWindow().getDecorView(), shown).contains("Printer setup"));

            // The button starts the submit activity for a result; the captured intent is used to
            // build the activity the test drives.
            main.binding.extendedFab.performClick();
            Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
            Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class, opened).setup().get();
            fillAndSend(activity, open(activity).binding);
            // Hands the submit activity's result intent back to the shell as RESULT_OK for the
            // captured intent.
            shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
            await(() -> texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("Mail bounces"));
            android.widget.TextView bar = main.findViewById(com.google.android.material.R.id.snackbar_text);
            // The shell's snackbar contains the submitted ticket number.
            assertTrue(bar != null && String.valueOf(bar.getText()).contains(shadowOf(activity).getResultIntent().getStringExtra("submitted_ticket_id")));
            assertTrue(texts(main.getWindow().getDecorView(), new ArrayList<>()).contains("Mail bounces"));
        } finally {
            OtpLogin.clearStore();
        }
    }

    @Test
    public void aPickedFileIsUploadedListedAndAttached() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = open(activity);
        // A real temporary file backs the picked file: its URI is the file's, and its size is the
        // file's length.
        File picked = File.createTempFile("picked", ".txt");
        Files.write(picked.toPath(), "the bounce message".getBytes(StandardCharsets.UTF_8));
        List<PickedFile> files = List.of(new PickedFile("f1", "bounce.txt", picked.length(), "text/plain", Uri.fromFile(picked).toString()));
        // A file not uploaded yet: a filled form is refused.
        kotlinx.coroutines.flow.MutableStateFlow shownFiles = (kotlinx.coroutines.flow.MutableStateFlow) fragment.getViewModel().getFilesFlow();
        // A row built with false is set directly on the files flow; with it present, the filled
        // form is refused, loading stays false and a snackbar shows.
        shownFiles.setValue(List.of(new FileUiState(activity, files.get(0), false)));
        fragment.binding.nameField.setText("Mail bounces");
        fragment.binding.autoCompleteField.getOnItemClickListener().onItemClick(null, null, 2, 2L);
        fragment.binding.emailField.setText("Every reply comes back");
        fragment.binding.confirmButton.performClick();
        TicketSubmitUiState waiting = (TicketSubmitUiState) fragment.getViewModel().uiState.getValue();
        assertFalse(waiting.loading);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        // Emptied again so that the real upload below starts from an empty file list.
        shownFiles.setValue(List.of());
        // What the add-file sheet does with a picked file: hand it to the chooser's collectors.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> SendFilesCoroutineKt.sendFiles(fragment.addFileHandler, files, cont));
        // The upload counts as done once the first row's state becomes a Payload.
        await(() -> !fragment.getViewModel().getFilesFlow().getValue().isEmpty()
                && ((FileUiState) fragment.getViewModel().getFilesFlow().getValue().get(0)).state instanceof Payload);
        List<?> rows = fragment.getViewModel().getFilesFlow().getValue();
        // Exactly one row, since the hand-set row was cleared before the upload.
        assertEquals(1, rows.size());
        assertTrue("uploaded: " + ((FileUiState) rows.get(0)).state, ((FileUiState) rows.get(0)).state instanceof Payload);
        List<String> shown = new ArrayList<>();
        // shown is cleared on each pass, so only the latest texts of the file list count.
        await(() -> {
            shown.clear();
            texts(fragment.binding.fileListView, shown);
            return shown.contains("bounce.txt");
        });
        assertTrue("file list shows: " + shown, shown.contains("bounce.txt"));

        fillAndSend(activity, fragment.binding);
        // The server holds the uploaded file's bytes as the attachment of the ticket with this
        // title.
        assertEquals("the bounce message", new String(server.attachment("Mail bounces"), StandardCharsets.UTF_8));
    }
}
