/*
 * Flow collector for the settings screen whose constructor id fixes what each emitted value is: id
 * 0 takes avatar states, id 1 booleans, and any other id lists of picked files. An avatar state is
 * copied into the shared view model's user, saved and reflected in a snackbar; a false boolean
 * scrolls the page to the top; the first picked file is handed on for avatar handling. emit never
 * suspends and returns Unit unless it throws.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

import account.UserInfo;
import app.binding.ShimmerBinding;
import errors.ErrorMessages;
import app.files.PickedFile;
import app.main.SatisfactionSaveCoroutine;
import app.main.SatisfactionViewModel;
import app.ui2.FailureResult;
import app.dispatch2.AvatarPick;
import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

public final class SettingsStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsStateCollector(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if a collector with id 0 is given anything
                // but an AvatarUiState.
                AvatarUiState avatarState = (AvatarUiState) obj;
                SatisfactionViewModel sharedViewModel = (SatisfactionViewModel) settingsFragment.settingsViewModel.getValue();
                String str = avatarState.avatar;
                MutableStateFlow userState = sharedViewModel._errorState;
                Object value;
                com.google.android.material.snackbar.Snackbar snackbar;
                UserInfo updated;
                // Retries until compareAndSet accepts; the user is rebuilt with only the avatar changed, and a
                // null user stays null.
                do {
                    value = userState.getValue();
                    UserInfo current = (UserInfo) value;
                    snackbar = null;
                    if (current != null) {
                        // Every other field is copied from the current user, so only the avatar
                        // changes, and a null avatar clears it.
                        updated = new UserInfo(current.getFullName(), current.getJobTitle(), current.getLevel(), str, current.getEmail(), current.getCustomerId(), current.getUserRole());
                    } else {
                        updated = null;
                    }
                } while (!userState.compareAndSet(value, updated));
                // Read after the update; every emission starts a save when a user is present, even
                // one with an unchanged avatar.
                UserInfo user = (UserInfo) sharedViewModel.getUser().getValue();
                if (user != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SatisfactionSaveCoroutine(sharedViewModel, user, null));
                }
                FragmentActivity activity = settingsFragment.getActivity();
                // Without an attached activity the snackbar step is skipped, although the user
                // update and save above have already happened.
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                FailureResult failure = avatarState.error;
                // An error shows a snackbar; without one, the previous snackbar is dismissed. Either
                // way fileDialogRef is overwritten, with null when there was no error.
                if (failure != null) {
                    // The new snackbar is kept in fileDialogRef so that a later error-free state
                    // can dismiss it.
                    snackbar = UiHelpersKt.showSnackbarWithAction(settingsFragment, ErrorMessages.getErrorMessage(activity, failure), null, null);
                } else {
                    com.google.android.material.snackbar.BaseTransientBottomBar previous = settingsFragment.fileDialogRef;
                    if (previous != null) {
                        previous.dismiss();
                    }
                }
                settingsFragment.fileDialogRef = snackbar;
                return Unit.INSTANCE;
            case 1:
                // Only false triggers the scroll; true does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    ShimmerBinding shimmerBinding = settingsFragment.binding;
                    if (shimmerBinding != null) {
                        // fullScroll(FOCUS_UP) scrolls to the top; it is posted with a 100 ms
                        // delay, and the lambda keeps the binding read here.
                        shimmerBinding.scrollView.postDelayed(() -> shimmerBinding.scrollView.fullScroll(android.view.View.FOCUS_UP), 100L);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only the first file of the list is used; any others are ignored.
                PickedFile pickedFile = (PickedFile) kotlin.collections.CollectionsKt.firstOrNull((List) obj);
                // A null result from firstOrNull means nothing is done.
                if (pickedFile != null) {
                    UiHelpersKt.runWithActivity(settingsFragment, new AvatarPick(settingsFragment, pickedFile));
                }
                return Unit.INSTANCE;
        }
    }
}
