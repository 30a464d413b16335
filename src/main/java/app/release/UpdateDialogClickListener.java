/*
 * Button handler for AppUpdateDialogFragment's dialog; caseIndex chooses between opening a
 * download and handling dismissal. Both paths read the AppReleaseUiState from the fragment's
 * binding, and in some cases they finish the host activity, closing the screen behind the dialog.
 */
package app.release;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaltetec.didgah.customerportal.release.AppUpdateDialogFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    
    // Selects the action: 0 opens the selected download, any other value handles dismissal
    public final int caseIndex;
    public final AppUpdateDialogFragment fragment;
    
    public UpdateDialogClickListener(AppUpdateDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    
    /**
     * The which argument is not used; the action depends only on caseIndex.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                AppUpdateDialogFragment fragment = this.fragment;
                AppReleaseUiState uiState = fragment.getBinding().itemModel;
                if (uiState != null) {
                    ArrayList downloads = uiState.downloads;
                    if (downloads != null) {
                        // getOrNull returns null for an index outside the list, for example
                        // selection 2 with two downloads, and then nothing happens.
                        LocalizedText download = (LocalizedText) CollectionsKt.getOrNull(downloads, ((Number) ((SelectedIndexViewModel) fragment.selectedIndexViewModel.getValue()).selectedIndex.getValue()).intValue());
                        if (download != null) {
                            // The entry's code field is the URL handed to the view intent.
                            String url = download.code;
                            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            // The activity finishes only after the intent has been started.
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                AppUpdateDialogFragment fragment = this.fragment;
                // Without forceUpdate the dialog just closes and the activity keeps running.
                AppReleaseUiState uiState = fragment.getBinding().itemModel;
                // A forced update closes the app when the dialog is dismissed
                if (uiState != null && uiState.forceUpdate) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
