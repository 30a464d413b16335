package app.dispatch2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.u0_2;

import bg.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

import mg.b0_2;

import app.flow2.h1_2;

/**
 * Acts only on a positive dialog result. id 0 launches SubmitLoginCoroutine on the view model's
 * own scope, and any other id launches LogoutCoroutine.
 */
public final class SettingsResultListener implements FragmentResultListener {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsResultListener(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        h1_2 avatarState;
        Object value;
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                if (bundle.getBoolean("key_positive_result")) {
                    AvatarViewModel contentViewModel = settingsFragment.getContentViewModel();
                    // The order here is: scope.q goes through b0_2.h, attachments are cleared,
                    // loading is set, and then the new job launches on that same scope.
                    b0_2.h(contentViewModel.scope.q);
                    contentViewModel.clearAttachments();
                    // Retries until j accepts; copy keeps the avatar, sets loading to true and
                    // drops any error.
                    do {
                        avatarState = contentViewModel.avatarState;
                        value = avatarState.getValue();
                    } while (!avatarState.j(value, AvatarUiState.copy((AvatarUiState) value, true, null)));
                    b0_2.v(contentViewModel.scope, null, null, new SubmitLoginCoroutine(contentViewModel, null, null), 3);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                if (bundle.getBoolean("key_positive_result")) {
                    AvatarViewModel contentViewModel2 = settingsFragment.getContentViewModel();
                    contentViewModel2.getClass();
                    b0_2.v(u0_2.i(contentViewModel2), null, null, new LogoutCoroutine(contentViewModel2, null), 3);
                    return;
                }
                return;
        }
    }
}
