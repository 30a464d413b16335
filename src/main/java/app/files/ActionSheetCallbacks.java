package app.files;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.MessageDialog;
import app.dispatch2.DispatchHolder;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The add-file sheet's callbacks (its cases of the app's merged callback classes): kind 1 passes a
 * tapped row's action from the adapter to the sheet, kind 2 runs the action (0 gallery, 1 camera,
 * 2 file, 4 remove the avatar after asking) and closes the sheet, kind 10 is a row's click.
 */
public final class ActionSheetCallbacks implements Function1, View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionSheetCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActionViewHolder holder = (ActionViewHolder) this.target;
        holder.actionListener.invoke(holder.getBindingAdapterPosition());
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 1) {
            ActionAdapter adapter = (ActionAdapter) this.target;
            adapter.onFileTapped.invoke(adapter.getCurrentList().get((Integer) obj));
            return Unit.INSTANCE;
        }
        ActionItem item = (ActionItem) obj;
        ActionBottomSheetFragment sheet = (ActionBottomSheetFragment) this.target;
        CameraFileFragment fileFragment = sheet.actionSheet;
        if (fileFragment != null) {
            FileChooserLauncher chooser = fileFragment.chooser;
            switch (item.actionId) {
                case 0:
                    pick(chooser, "image/*", StringIds.bottom_sheet_dialog_add_item__error_cannot_open_gallery, true);
                    break;
                case 1:
                    takePhoto(fileFragment, chooser);
                    break;
                case 2:
                    pick(chooser, "*/*", StringIds.bottom_sheet_dialog_add_item__error_cannot_open_file_picker, false);
                    break;
                case 4:
                    DispatchHolder holder = fileFragment.binding2;
                    if (holder != null) {
                        // Only asks; the avatar goes once tag_remove_avatar_image_dialog answers yes.
                        MessageDialog.newInstance("tag_remove_avatar_image_dialog", 0, 14).show(((Fragment) holder.target).getParentFragmentManager(), "tag_remove_avatar_image_dialog");
                    }
                    break;
                default:
                    break;
            }
        }
        sheet.dismiss();
        return Unit.INSTANCE;
    }

    /** Local, openable documents of the type; without a picker app a toast says so. */
    private static void pick(FileChooserLauncher chooser, String type, int errorText, boolean gallery) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            (gallery ? chooser.galleryLauncher : chooser.fileLauncher).launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(chooser.activity, errorText, Toast.LENGTH_LONG).show();
        }
    }

    /** The camera writes into a new cache file shared through the app's file provider. */
    private static void takePhoto(CameraFileFragment fileFragment, FileChooserLauncher chooser) {
        FragmentActivity activity = fileFragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        ActivityInfo camera = intent.resolveActivityInfo(activity.getPackageManager(), 65536);
        if (camera == null) {
            Toast.makeText(activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_camera, Toast.LENGTH_LONG).show();
            return;
        }
        File photo = CameraFileFragment.createTempJpgFile(activity);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + fileFragment.authoritySuffix, photo);
        activity.grantUriPermission(camera.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            chooser.cameraLauncher.launch(uri);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(chooser.activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_camera, Toast.LENGTH_LONG).show();
        }
    }
}
