package app.release;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The change-history menu action (case 9 of app.passwordauth.SwitchCallback): opens the latest
 * release's download link in a new task; with no link nothing happens and null is returned.
 */
public final class ReleaseDownloadOpener implements Function1<Activity, Unit> {
    public final ChangesHistoryFragment fragment;

    public ReleaseDownloadOpener(ChangesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Activity context) {
        String url = ((ChangesHistoryUiState) ((ChangesHistoryViewModel) fragment.changesViewModel.getValue()).uiState.getValue()).downloadUrl;
        if (url == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // 268468224: NEW_TASK | CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
