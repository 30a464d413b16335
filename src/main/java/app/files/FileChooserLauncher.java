/*
 * Connects a screen to three pickers (camera, gallery and file) and turns what they return into
 * PickedFile lists. It observes the screen's lifecycle. onCreate stores the lifecycle scope and
 * registers one launcher per picker, each with an ActivityResultHandler whose kind selects the
 * follow-up coroutine. Those handlers call parseResult and then launch on the stored scope. The
 * object must be added as an observer before the screen starts, because registering against a
 * LifecycleOwner after it reaches STARTED throws; the other lifecycle callbacks do nothing.
 */
package app.files;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;



import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FileChooserLauncher implements androidx.lifecycle.DefaultLifecycleObserver {

    public final FragmentActivity activity;

    /**
     * A shared flow with no replay and no extra buffer: an emit suspends until every current
     * collector has taken the value, and a value emitted with no collector is dropped.
     */
    public final MutableSharedFlow urisChannel;
    /**
     * The same object as urisChannel, exposed under a second name.
     */
    public final MutableSharedFlow urisFlow;

    public final ActivityResultRegistry registry;
    public final String authoritySuffix;

    public androidx.lifecycle.LifecycleCoroutineScope lifecycleScope;
    public ActivityResultLauncher fileLauncher;
    public ActivityResultLauncher galleryLauncher;
    public ActivityResultLauncher cameraLauncher;

    public FileChooserLauncher(FragmentActivity fragmentActivity, ActivityResultRegistry registry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registry, "registry");
        this.activity = fragmentActivity;
        this.registry = registry;
        this.authoritySuffix = ".didgahfile.fileprovider";
        this.urisChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.urisFlow = this.urisChannel;
    }

    /** Shows the add-file sheet (gallery, camera, file) for a FileListView. */
    public final void showDialog(android.content.Context context, int maxFileCount) {
        FileUtils.createActionSheet(0, this, 0, 1, 2).show(this.activity.getSupportFragmentManager(), "tag_add_file_bottom_sheet_dialog_file_list_view");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    public final List parseResult(Intent intent) {
        Uri data = intent.getData();
        FragmentActivity fragmentActivity = this.activity;
        // A single data URI wins over ClipData, so an intent carrying both yields one file.
        if (data != null) {
            Uri data2 = intent.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
            UriInfo fileSource = new UriInfo();
            fileSource.setContext(fragmentActivity);
            fileSource.setUri(data2);
            return kotlin.collections.CollectionsKt.listOf(new PickedFile(fileSource));
        }
        if (intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(clipData);
            ArrayList arrayList = new ArrayList();
            int i = 0;
            // Builds one PickedFile per clip item, in clip order; for example, three picked images
            // give a three-element list.
            for (int itemCount = clipData.getItemCount(); i < itemCount; itemCount = itemCount) {
                Uri uri = clipData.getItemAt(i).getUri();
                UriInfo itemSource = new UriInfo();
                itemSource.setContext(fragmentActivity);
                itemSource.setUri(uri);
                arrayList.add(new PickedFile(itemSource));
                i++;
            }
            return arrayList;
        }
        // Null, not an empty list, tells ActivityResultHandler to do nothing.
        return null;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Stored before the launchers are registered so that handlers can launch on it;
        // ActivityResultHandler throws if a result arrives while this is still unset.
        this.lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
        ActivityResultContracts.TakePicture cameraContract = new ActivityResultContracts.TakePicture();
        ActivityResultHandler cameraHandler = new ActivityResultHandler(this, 0);

        ActivityResultRegistry resultRegistry = this.registry;
        // Keys per screen: the activity's registry drops a key when any screen registered under it is destroyed.
        String screen = owner.getClass().getName();
        // The camera launcher takes the output URI as its launch input, while the gallery and file
        // launchers each take an Intent.
        this.cameraLauncher = resultRegistry.register("camera" + screen, owner, cameraContract, cameraHandler);
        this.galleryLauncher = resultRegistry.register("gallery" + screen, owner, new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        this.fileLauncher = resultRegistry.register("file" + screen, owner, new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
