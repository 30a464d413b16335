package app.files;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.List;

/**
 * One handler class serves three launchers. Kind 0 takes the camera launcher's Boolean. Kind 1
 * takes gallery results and any other kind takes file-picker results, both as ActivityResult.
 */
public final class ActivityResultHandler implements g.a_2 {

    public final int kind;
    public final FileChooserLauncher owner;

    public ActivityResultHandler(FileChooserLauncher fileChooserLauncher, int i) {
        this.kind  = i;
        this.owner = fileChooserLauncher;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                FileChooserLauncher fileChooserLauncher = this.owner;
                bg.l_2.g(fileChooserLauncher, "this$0");
                // A false result ends here and nothing is sent.
                if (bool) {
                    androidx.lifecycle.r_2 scope = fileChooserLauncher.lifecycleScope;
                    // Scope is only assigned in FileChooserLauncher.c(). A result that arrives
                    // before that ends in an exception.
                    if (scope == null) {
                        bg.l_2.n("scope");
                        throw null;
                    }
                    mg.b0_2.v(scope, null, null, new CameraCaptureSendCoroutine(fileChooserLauncher, null), 3);
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                FileChooserLauncher fileChooserLauncher2 = this.owner;
                bg.l_2.g(fileChooserLauncher2, "this$0");
                // Anything but -1, the platform's RESULT_OK value, is dropped, as is a result with
                // no intent or nothing parseable.
                if (activityResult.q == -1) {
                    Intent intent = activityResult.r;
                    if (intent != null) {
                        List files = fileChooserLauncher2.parseResult(intent);
                        if (files != null) {
                            androidx.lifecycle.r_2 scope = fileChooserLauncher2.lifecycleScope;
                            if (scope == null) {
                                bg.l_2.n("scope");
                                throw null;
                            }
                            // Gallery picks are sent as new files.
                            mg.b0_2.v(scope, null, null, new SendFilesCoroutine(fileChooserLauncher2, files, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                FileChooserLauncher fileChooserLauncher3 = this.owner;
                bg.l_2.g(fileChooserLauncher3, "this$0");
                if (activityResult2.q == -1) {
                    Intent intent2 = activityResult2.r;
                    if (intent2 != null) {
                        List files2 = fileChooserLauncher3.parseResult(intent2);
                        if (files2 != null) {
                            androidx.lifecycle.r_2 scope = fileChooserLauncher3.lifecycleScope;
                            if (scope == null) {
                                bg.l_2.n("scope");
                                throw null;
                            }
                            // File-picker picks go to the replace coroutine instead of the send
                            // one. This is the only difference from kind 1.
                            mg.b0_2.v(scope, null, null, new ReplaceFilesCoroutine(fileChooserLauncher3, files2, null), 3);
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
