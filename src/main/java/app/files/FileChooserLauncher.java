package app.files;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.w0_2;

import com.google.android.gms.internal.measurement.u4_2;

import java.util.ArrayList;
import java.util.List;

import app.flow2.t0_2;
import app.flow2.u0_2;

/**
 * Lifecycle observer. It registers the camera, gallery and file launchers in c() and starts result
 * coroutines in that owner's scope.
 */
public final class FileChooserLauncher implements androidx.lifecycle.e_2 {

    public final FragmentActivity activity;

    public final t0_2 urisChannel;
    public final t0_2 urisFlow;

    public final d.d_2 registry;
    public final String authoritySuffix;

    public androidx.lifecycle.r_2 lifecycleScope;
    public g.b_2 fileLauncher;
    public g.b_2 galleryLauncher;
    public g.b_2 cameraLauncher;

    public FileChooserLauncher(FragmentActivity fragmentActivity, d.d_2 registry) {
        bg.l_2.g(registry, "registry");
        this.activity = fragmentActivity;
        this.registry = registry;
        this.authoritySuffix = ".didgahfile.fileprovider";
        this.urisChannel = u0_2.b(0, 0, null, 7);
        // Both fields refer to the same object.
        this.urisFlow = this.urisChannel;
    }

    @Override
    public final void a(androidx.lifecycle.w_2 owner) {
    }

    /**
     * A single data Uri yields a one-element list. With no data Uri, each clip item yields one
     * PickedFile. With neither, the result is null and the caller sends nothing. Data takes
     * precedence, so an intent carrying both gives only the data Uri.
     */
    public final List parseResult(Intent intent) {
        Uri data = intent.getData();
        FragmentActivity fragmentActivity = this.activity;
        if (data != null) {
            Uri data2 = intent.getData();
            bg.l_2.d(data2);
            u4_2 fileSource = new u4_2(1, false);
            fileSource.r = fragmentActivity;
            fileSource.s = data2;
            return com.bumptech.glide.d_2.z(new PickedFile(fileSource));
        }
        if (intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            bg.l_2.d(clipData);
            ArrayList arrayList = new ArrayList();
            int i = 0;
            // The item count is read once, before the loop.
            for (int itemCount = clipData.getItemCount(); i < itemCount; itemCount = itemCount) {
                Uri uri = clipData.getItemAt(i).getUri();
                u4_2 itemSource = new u4_2(1, false);
                itemSource.r = fragmentActivity;
                itemSource.s = uri;
                arrayList.add(new PickedFile(itemSource));
                i++;
            }
            return arrayList;
        }
        return null;
    }

    @Override
    public final void c(androidx.lifecycle.w_2 owner) {
        // Set first, because every handler registered below reads this scope and throws if it is
        // still null.
        this.lifecycleScope = androidx.lifecycle.u0_2.g(owner);
        w0_2 cameraContract = new w0_2(4);
        ActivityResultHandler cameraHandler = new ActivityResultHandler(this, 0);

        d.d_2 resultRegistry = this.registry;
        this.cameraLauncher = resultRegistry.c("camera", owner, cameraContract, cameraHandler);
        // Gallery and file use the same contract type. Only the handler kind decides whether picks
        // are sent or replace the current ones.
        this.galleryLauncher = resultRegistry.c("gallery", owner, new w0_2(3), new ActivityResultHandler(this, 1));
        this.fileLauncher = resultRegistry.c("file", owner, new w0_2(3), new ActivityResultHandler(this, 2));
    }

    @Override
    public final void i(androidx.lifecycle.w_2 owner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.w_2 owner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.w_2 owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.w_2 owner) {
    }
}
