package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import app.files.AttachmentViewModel;
import app.files.FileUiState;
import app.files.PickedFile;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.network.OtpLogin;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import network.TaskFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.PortalServer;

/**
 * Upload a file through Session/FetchCoroutine and download it back through FileDownloader; upload
 * a picked file through AttachmentViewModel, which keeps to its file-count limit.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    private PortalServer server;

    @Before
    public void start() throws Exception {
        server = new PortalServer(0).start();
        ApiServiceHolder.setBaseUrl(server.baseUrl());
        ApiServiceHolder.setAuthToken("");
        OtpLogin.signIn(server, "09120000001");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void uploadedFileDownloadsBackByteForByte() throws Exception {
        byte[] content = new byte[20000];
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i * 31 + 7);
        TaskFactory service = new TaskFactory(ApiServiceHolder.get());

        Session session = new Session("note.bin", content.length, "application/octet-stream", new ByteArrayInputStream(content));
        List<Object> upload = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(session.doTransform(service, scope), upload, cont));
        Object last = upload.get(upload.size() - 1);
        assertTrue("upload ends with its token: " + upload, last instanceof Payload);
        String token = ((Payload) last).data;
        assertFalse(token.isEmpty());
        assertTrue("progress reaches 100: " + upload, upload.contains(new Progress(100)));

        File target = File.createTempFile("download", ".bin");
        DownloadRequest request = new DownloadRequest(server.baseUrl() + "files/" + token, target, content.length);
        List<Object> download = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new FileDownloader(request, service)
                .invoke((value, c) -> { download.add(value); return Unit.INSTANCE; }, cont));
        assertEquals("download ends with an empty payload: " + download, new Payload(""), download.get(download.size() - 1));
        assertTrue(download.contains(new Progress(100)));
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }

    static final class FilesViewModel extends AttachmentViewModel {
        FilesViewModel(TaskFactory service) { super(service, service); }
        @Override public String formatError(Context context, Exception error) { return error.getMessage(); }
    }

    @Test
    public void pickedFileUploadsThroughTheViewModelWithinTheCountLimit() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File picked = File.createTempFile("picked", ".txt");
        Files.write(picked.toPath(), "attachment text".getBytes(StandardCharsets.UTF_8));
        FilesViewModel viewModel = new FilesViewModel(new TaskFactory(ApiServiceHolder.get()));
        viewModel.setMaxFiles(1);
        PickedFile file = new PickedFile("f1", "notes.txt", picked.length(), "text/plain", Uri.fromFile(picked).toString());
        FileUiState row = new FileUiState(context, file, true);
        viewModel.addFiles(context, List.of(row));
        viewModel.addFiles(context, List.of(new FileUiState(context, new PickedFile("f2", "b.txt", 1, "text/plain", "file:///none"), true)));
        assertEquals(1, viewModel.getFilesFlow().getValue().size());
        for (int i = 0; i < 100 && !(viewModel.getFilesFlow().getValue().get(0).state instanceof Payload || viewModel.getFilesFlow().getValue().get(0).state instanceof Failure); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the row ends with its upload token: " + viewModel.getFilesFlow().getValue().get(0).state, viewModel.getFilesFlow().getValue().get(0).state instanceof Payload);
        assertFalse(((Payload) viewModel.getFilesFlow().getValue().get(0).state).data.isEmpty());
    }
}
