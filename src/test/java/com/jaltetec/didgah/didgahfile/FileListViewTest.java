/*
 * Tests FileListView on TicketSubmitActivity's form, through the fragment's view model whose file
 * list is read from a state flow. Files are fed in as the add-file sheet does, via sendFiles into
 * the fragment's addFileHandler, or through the sheet itself by answering the picker or camera
 * intent it starts. Each row's state moves to Failure or Payload, and the add button, the list's
 * second child, hides when the one allowed row is taken. Upload and download progress are read by
 * collecting the service flows directly with runBlocking. A socket that cuts a response short
 * checks that a failed download removes its file.
 */
package com.jaltetec.didgah.didgahfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import com.jaltetec.didgah.customerportal.R;
import org.robolectric.shadows.ShadowActivity;
import app.files.ActionItem;
import app.files.CameraFileFragment;
import app.files.FileUiState;
import app.files.PickedFile;
import app.files.PickedFileViewHolder;
import app.files.SendFilesCoroutineKt;
import app.product.TicketSubmitViewModel;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitActivity;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;
import download.DownloadRequest;
import download.Failure;
import download.Payload;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.Screens;

/**
 * The ticket-submit form's FileListView (one file at most) shows the server's refusal of a file
 * over the upload size limit, stops a second file once one is listed; uploads and downloads report
 * their progress, and a download cut short leaves no file. The add button's sheet offers
 * gallery, camera and file: a picked document and a taken photo are listed and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListViewTest {
    /**
     * The stub server rule here is built with its own mobile, unlike the login tests.
     */
    @Rule
    public final StubServer stub = new StubServer("09120000002");
    private final PortalServer server = stub.server;

    @Before
    public void clearFileProviderRoots() throws Exception {
        // Runs before each test so file-provider roots from an earlier test are not reused.
        Screens.clearFileProviderRoots();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls the condition with Screens.idleUntil for at most 300 rounds of 50 ms.
        Screens.idleUntil(300, 50, done);
    }

    /**
     * Walks the tree depth first and collects the text of each visible TextView; a ViewGroup is
     * walked whatever its own visibility, and a hidden TextView adds nothing.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        // Returns the same list so callers can test it in one expression; callers that poll clear
        // it first because each call appends.
        return out;
    }

    private static PickedFile picked(String id, String name, byte[] content) throws Exception {
        // The temp file name ends with the given name, and the PickedFile's size is the content
        // length, so a size test needs no real file of that name.
        File file = File.createTempFile("picked", "-" + name);
        Files.write(file.toPath(), content);
        return new PickedFile(id, name, content.length, "application/octet-stream", Uri.fromFile(file).toString());
    }

    /** What the add-file sheet does with a pick: hand it to the chooser's collectors. */
    private static void pick(TicketSubmitFragment fragment, PickedFile file) {
        // Launched on the fragment's lifecycle scope, as the sheet's collectors would run it; the
        // idle runs the coroutine's first steps.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> SendFilesCoroutineKt.sendFiles(fragment.addFileHandler, List.of(file), cont));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<FileUiState> rows(TicketSubmitViewModel viewModel) {
        // The current value of the view model's files state flow, one FileUiState per row.
        return viewModel.getFilesFlow().getValue();
    }

    /** The states a download of [request] goes through, run by the form's preview service. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> downloadStates(TicketSubmitViewModel viewModel, DownloadRequest request) throws InterruptedException {
        // Wraps the FileDownloader as the block of a flow and collects every state it emits into a
        // list; the raw casts bridge Kotlin's suspend signatures into Java.
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> kotlinx.coroutines.flow.FlowKt.toList(
                kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) new download.FileDownloader(request, viewModel.getPreviewService())),
                new ArrayList<Object>(), (kotlin.coroutines.Continuation) cont));
    }

    @Test
    public void sizeAndCountLimitsUploadAndDownloadProgress() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = (TicketSubmitFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager().getFragments().get(0);
        TicketSubmitViewModel viewModel = fragment.getViewModel();
        FileListView list = fragment.binding.fileListView;
        // Index 1 of the list view is the add button, checked for visibility throughout.
        View addButton = list.getChildAt(1);
        assertEquals("the form takes one file", 1, viewModel.getMaxFiles());
        assertEquals(View.VISIBLE, addButton.getVisibility());

        // Over the server's size limit: the upload is refused and the row shows the server's message.
        pick(fragment, picked("big", "scan.pdf", new byte[PortalServer.MAX_UPLOAD_BYTES + 1]));
        // Waits until the first row's state is the refusal.
        await(() -> !rows(viewModel).isEmpty() && rows(viewModel).get(0).state instanceof Failure);
        assertTrue("refused: " + rows(viewModel), rows(viewModel).get(0).state instanceof Failure);
        List<String> shown = new ArrayList<>();
        // The list is cleared on each poll because texts() appends.
        await(() -> {
            shown.clear();
            return texts(list, shown).contains("The file is larger than 5 MB");
        });
        assertTrue("row shows: " + shown, shown.contains("The file is larger than 5 MB"));
        // The row also shows the file's size as it formats it, followed by the megabyte unit
        // string.
        assertTrue("row shows: " + shown, shown.contains("\u06f5.\u06f0\u06f0" + activity.getString(R.string.file_size_mb)));
        // A refused row still takes the form's one slot, so the add button stays hidden until it
        // is removed.
        assertEquals("a full list hides the add button", View.GONE, addButton.getVisibility());

        // The row's remove button drops the refused file and the add button comes back.
        PickedFileViewHolder holder = (PickedFileViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        // The row's action button removes the row; the adapter then empties and the add button
        // returns.
        holder.binding.actionButton.performClick();
        await(() -> list.recyclerView.getAdapter().getItemCount() == 0);
        assertTrue(rows(viewModel).isEmpty());
        assertEquals(View.VISIBLE, addButton.getVisibility());

        // A file within the limit uploads; a second one is not taken while the first is listed.
        byte[] content = "the bounce message, full text".getBytes(StandardCharsets.UTF_8);
        pick(fragment, picked("small", "bounce.txt", content));
        // Payload means the server took the upload; its data is the id used for the download
        // below.
        await(() -> !rows(viewModel).isEmpty() && rows(viewModel).get(0).state instanceof Payload);
        assertTrue("uploaded: " + rows(viewModel), rows(viewModel).get(0).state instanceof Payload);
        // An upload reports the parts sent on the way, up to the whole file, before the server's id.
        byte[] large = new byte[40000];
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<Object> states = (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> kotlinx.coroutines.flow.FlowKt.toList(
                new download.Session("large.bin", large.length, "application/octet-stream", new java.io.ByteArrayInputStream(large))
                        .doTransform(viewModel.getUploadService(), scope), new ArrayList<Object>(), (kotlin.coroutines.Continuation) cont));
        // At least one state strictly between 0 and 100 percent, then exactly 100, with the
        // server's Payload last.
        assertTrue("states: " + states, states.stream().anyMatch(s -> s instanceof download.Progress && ((download.Progress) s).percent > 0 && ((download.Progress) s).percent < 100));
        assertTrue("states: " + states, states.contains(new download.Progress(100)));
        assertTrue("states: " + states, states.get(states.size() - 1) instanceof Payload);
        // A second pick while one file is listed is not taken: one row stays, still bounce.txt.
        pick(fragment, picked("more", "extra.txt", content));
        await(() -> list.recyclerView.getAdapter().getItemCount() == 1 && addButton.getVisibility() == View.GONE);
        assertEquals(1, rows(viewModel).size());
        assertEquals("bounce.txt", rows(viewModel).get(0).fileName);
        assertEquals(View.GONE, addButton.getVisibility());

        // A download of the attachment from the server reports its progress from the start.
        String token = ((Payload) rows(viewModel).get(0).state).data;
        // Downloads the uploaded file by its server id into the app's files dir, with the expected
        // length given.
        DownloadRequest request = new DownloadRequest(server.baseUrl() + "files/" + token, new File(activity.getFilesDir(), "bounce.txt"), content.length);
        List<Object> loaded = downloadStates(viewModel, request);
        // The first progress reported is 0 percent.
        assertTrue("states: " + loaded, loaded.contains(new download.Progress(0)));
        // A download cut off part way leaves nothing behind to open.
        try (java.net.ServerSocket cut = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (java.net.Socket s = cut.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    // The header promises 5000 bytes but only 7 are sent before the socket closes,
                    // so the download ends early.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\npartial".getBytes(StandardCharsets.UTF_8));
                } catch (java.io.IOException ignored) {
                }
            }).start();
            File partial = new File(activity.getFilesDir(), "cut.txt");
            DownloadRequest cutRequest = new DownloadRequest("http://127.0.0.1:" + cut.getLocalPort() + "/files/cut", partial, 5000);
            List<Object> cutStates = downloadStates(viewModel, cutRequest);
            // The last state of a cut download is a Failure, and the partly written file is
            // deleted.
            assertTrue("states: " + cutStates, cutStates.get(cutStates.size() - 1) instanceof download.Failure);
            assertFalse(partial.exists());
        }
    }

    @Test
    public void theAddButtonsSheetPicksAFileThatIsUploaded() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = (TicketSubmitFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager().getFragments().get(0);
        TicketSubmitViewModel viewModel = fragment.getViewModel();
        FileListView list = fragment.binding.fileListView;

        // The add button opens the sheet: gallery, camera, file.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the tag the add button shows it under.
        CameraFileFragment sheet = (CameraFileFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("tag_add_file_bottom_sheet_dialog_file_list_view");
        assertNotNull("the add-file sheet opens", sheet);
        List<String> actions = new ArrayList<>();
        // Each item's title resource, in list order, must be gallery, camera and file.
        for (Object item : sheet.adapter.getCurrentList()) actions.add(activity.getString(((ActionItem) item).titleRes));
        assertEquals(List.of(activity.getString(R.string.bottom_sheet_dialog_add_item__gallery_title),
                activity.getString(R.string.bottom_sheet_dialog_add_item__take_photo_title),
                activity.getString(R.string.bottom_sheet_dialog_add_item__pick_file_title)), actions);

        // "File" opens the document picker for any type.
        sheet.binding.r.measure(0, 0);
        sheet.binding.r.layout(0, 0, 1000, 1000);
        // Position 2 is the file action.
        sheet.binding.r.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker is asked for a document", asked);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());
        // The picker is asked for any MIME type.
        assertEquals("*/*", asked.intent.getType());

        // The picker answers with a document: its name and size come from its provider, and it uploads.
        byte[] content = "monthly report".getBytes(StandardCharsets.UTF_8);
        File document = new File(activity.getCacheDir(), "report.txt");
        Files.write(document.toPath(), content);
        // A content URI from the app's FileProvider authority, so name and size must be read
        // through the provider.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".didgahfile.fileprovider", document);
        // Delivers the picker's answer to the activity as its result for the intent it started.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        await(() -> !rows(viewModel).isEmpty() && rows(viewModel).get(0).state instanceof Payload);
        FileUiState row = rows(viewModel).get(0);
        assertEquals("report.txt", row.fileName);
        assertTrue("uploaded: " + row.state, row.state instanceof Payload);
        List<String> shown = new ArrayList<>();
        await(() -> {
            shown.clear();
            return texts(list, shown).contains("report.txt");
        });
        assertTrue("the list shows the file: " + shown, shown.contains("report.txt"));
        // The size text is the content length in the row's digits followed by the byte unit
        // string.
        String size = "\u06f1\u06f4" + activity.getString(R.string.file_size_byte);
        await(() -> texts(list, new ArrayList<>()).contains(size));
        assertTrue("the row shows its size: " + texts(list, new ArrayList<>()), texts(list, new ArrayList<>()).contains(size));
        // With its one file taken, the form hides the add button.
        assertEquals("the form's one file is taken", View.GONE, list.getChildAt(1).getVisibility());
    }

    @Test
    public void aPhotoTakenFromTheSheetIsListedAndUploaded() throws Exception {
        Activity activity = Robolectric.buildActivity(TicketSubmitActivity.class).setup().get();
        TicketSubmitFragment fragment = (TicketSubmitFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager().getFragments().get(0);
        TicketSubmitViewModel viewModel = fragment.getViewModel();
        FileListView list = fragment.binding.fileListView;
        // A camera app is installed.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers a camera activity with an IMAGE_CAPTURE filter; CATEGORY_DEFAULT is needed for
        // an implicit intent to resolve to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter("android.media.action.IMAGE_CAPTURE");
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFileFragment sheet = (CameraFileFragment) ((TicketSubmitActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("tag_add_file_bottom_sheet_dialog_file_list_view");
        sheet.binding.r.measure(0, 0);
        sheet.binding.r.layout(0, 0, 1000, 1000);
        // Position 1 is the camera action.
        sheet.binding.r.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the camera is asked for a photo", asked);
        // The camera is told where to write the photo through EXTRA_OUTPUT.
        Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.class);
        assertNotNull(output);

        // The camera writes the photo into the shared file, then answers.
        File photo = new File(activity.getExternalCacheDir(), CameraFileFragment.tempFileName + ".jpg");
        byte[] jpeg = new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), jpeg);
        // The camera answers with no data intent, so the sheet must take the photo from the file
        // it named.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        await(() -> !rows(viewModel).isEmpty() && rows(viewModel).get(0).state instanceof Payload);
        FileUiState row = rows(viewModel).get(0);
        // The row is named after the photo's file.
        assertEquals(photo.getName(), row.fileName);
        assertTrue("uploaded: " + row.state, row.state instanceof Payload);
        // Reads the upload back from the server by its id; the bytes must equal what was written.
        try (InputStream in = new java.net.URL(server.baseUrl() + "files/" + ((Payload) row.state).data).openStream()) {
            assertArrayEquals("the server holds the photo", jpeg, in.readAllBytes());
        }
    }
}
