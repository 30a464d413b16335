/*
 * Receives dialog results for the settings screen and acts only on a positive answer: id 0 resets
 * the avatar view model and relaunches its submit job with loading on, and any other id launches
 * LogoutCoroutine.
 */
package app.dispatch2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsResultListener implements FragmentResultListener {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsResultListener(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        MutableStateFlow avatarState;
        Object value;
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // getBoolean returns false for a missing key, so a bundle without the flag counts
                // as a negative answer and nothing happens.
                if (bundle.getBoolean("key_positive_result")) {
                    AvatarViewModel contentViewModel = settingsFragment.getContentViewModel();
                    // The order here is: the scope's jobs are cancelled, attachments are cleared,
                    // loading is set, and then the new job launches on that same scope.
                    JobKt.cancelChildren(contentViewModel.scope.getCoroutineContext(), null);
                    contentViewModel.clearFiles();
                    // Retries until compareAndSet accepts; copy keeps the avatar, sets loading to true and
                    // drops any error.
                    do {
                        avatarState = contentViewModel.avatarState;
                        value = avatarState.getValue();
                    } while (!avatarState.compareAndSet(value, AvatarUiState.copy((AvatarUiState) value, true, null)));
                    // Launched on the custom scope, so a later cancelChildren or onCleared also
                    // stops it.
                    BuildersKt.launch(contentViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLoginCoroutine(contentViewModel, null, null));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                if (bundle.getBoolean("key_positive_result")) {
                    AvatarViewModel contentViewModel2 = settingsFragment.getContentViewModel();
                    // getClass throws NullPointerException if the view model is null.
                    contentViewModel2.getClass();
                    // Logout runs on viewModelScope, so the avatar path's cancelChildren does not
                    // cancel it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(contentViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(contentViewModel2, null));
                    return;
                }
                return;
        }
    }
}
