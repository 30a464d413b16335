/*
 * Click listener for the settings screen: id 0 opens a bottom sheet for adding an avatar file, and
 * any other id shows the logout confirmation dialog.
 */
package app.dispatch2;

import android.view.View;

import app.dialogs.MessageDialog;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import app.files.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                String str = CameraFileFragment.tempFileName;
                FileChooserLauncher addFileHandler = settingsFragment.addFileHandler;
                if (addFileHandler != null) {
                    // The last argument is 4 when the avatar state currently holds an avatar and
                    // -1 when the avatar is null; the other arguments are fixed.
                    CameraFileFragment createActionSheet = FileUtils.createActionSheet(1, addFileHandler, 0, 1, ((AvatarUiState) settingsFragment.getContentViewModel().avatarStateFlow.getValue()).avatar != null ? 4 : -1);
                    // The file listener is attached before show, so the sheet has it from the
                    // moment it appears.
                    createActionSheet.binding2 = settingsFragment.fileListener;
                    createActionSheet.show(settingsFragment.getChildFragmentManager(), "tag_add_file_bottom_sheet_dialog");
                    return;
                }
                // Reached only when addFileHandler was never set; it throws and no sheet opens.
                Intrinsics.throwUninitializedPropertyAccessException("addFileHandler");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Shown through the parent fragment manager, not the child manager used for the
                // sheet.
                MessageDialog.newInstance("tag_logout_dialog", 2132017369, 12).show(settingsFragment.getParentFragmentManager(), "tag_logout_dialog");
                return;
        }
    }
}
