/*
 * Receives results from the three activity-result launchers that FileChooserLauncher registers,
 * and turns each successful result into a coroutine on that launcher's lifecycle scope. The kind
 * given at construction picks the branch. Kind 0 handles the camera's Boolean result and starts
 * cameraCaptureSend. Kind 1 parses picked URIs and starts sendFiles, and any other value parses
 * them and starts replaceFiles. FileChooserLauncher.onCreate must have run before a result
 * arrives, because it sets lifecycleScope; without it each branch throws an uninitialized-property
 * error.
 */
package app.files;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.List;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {

    /**
     * Branch selector, fixed per instance; FileChooserLauncher.onCreate passes 0 for camera, 1 for
     * gallery and 2 for file.
     */
    public final int kind;
    public final FileChooserLauncher owner;

    public ActivityResultHandler(FileChooserLauncher fileChooserLauncher, int i) {
        this.kind  = i;
        this.owner = fileChooserLauncher;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                FileChooserLauncher fileChooserLauncher = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileChooserLauncher, "this$0");
                // The picture contract reports true only when the photo was saved, so a cancelled
                // or failed capture does nothing.
                if (bool) {
                    androidx.lifecycle.LifecycleCoroutineScope scope = fileChooserLauncher.lifecycleScope;
                    if (scope == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scope");
                        throw null;
                    }
                    // The coroutine runs on the owner's lifecycle scope, so it is cancelled if the
                    // owner is destroyed before it finishes; the lambda ignores its scope
                    // argument.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> CameraCaptureSendCoroutineKt.cameraCaptureSend(fileChooserLauncher, (kotlin.coroutines.Continuation) c));
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                FileChooserLauncher fileChooserLauncher2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileChooserLauncher2, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed picker returns here without
                // touching anything.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // parseResult gives one file for a single data URI, or one per ClipData
                        // item for a multi-select, or null when the intent carries neither, in
                        // which case nothing is sent.
                        List files = fileChooserLauncher2.parseResult(intent);
                        if (files != null) {
                            androidx.lifecycle.LifecycleCoroutineScope scope = fileChooserLauncher2.lifecycleScope;
                            if (scope == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scope");
                                throw null;
                            }
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> SendFilesCoroutineKt.sendFiles(fileChooserLauncher2, files, (kotlin.coroutines.Continuation) c));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Runs the same checks as the gallery branch and differs only in handing the files to
            // replaceFiles instead of sendFiles.
            default: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                FileChooserLauncher fileChooserLauncher3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileChooserLauncher3, "this$0");
                if (activityResult2.getResultCode() == -1) {
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        List files2 = fileChooserLauncher3.parseResult(intent2);
                        if (files2 != null) {
                            androidx.lifecycle.LifecycleCoroutineScope scope = fileChooserLauncher3.lifecycleScope;
                            if (scope == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scope");
                                throw null;
                            }
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> ReplaceFilesCoroutineKt.replaceFiles(fileChooserLauncher3, files2, (kotlin.coroutines.Continuation) c));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
