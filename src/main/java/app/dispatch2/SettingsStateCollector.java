package app.dispatch2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.u0_2;

import com.jaltetec.didgah.customerportal.preference.SettingsFragment;

import app.account.UserInfo;
import app.binding.ShimmerBinding;
import app.errors.ErrorMessages;
import app.files.PickedFile;
import app.main.SatisfactionSaveCoroutine;
import app.main.SatisfactionViewModel;
import app.ui2.FailureResult;
import app.message.detail.UiCallbackLambda;
import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mg.b0_2;

import kotlin.Unit;

import app.flow2.h1_2;

import kotlin.coroutines.Continuation;

/**
 * Collects three flows by id: 0 is avatar state, 1 is a Boolean, and any other id is a list of
 * picked files.
 */
public final class SettingsStateCollector implements pg.g_2 {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsStateCollector(SettingsFragment settingsFragment, int i) {
        this.id = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object c(Object obj, Continuation continuation) {
        int i = this.id;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                AvatarUiState avatarState = (AvatarUiState) obj;
                SatisfactionViewModel sharedViewModel = (SatisfactionViewModel) settingsFragment.sharedViewModel.getValue();
                String str = avatarState.avatar;
                h1_2 userState = sharedViewModel.errorState;
                Object value;
                qd.i_2 snackbar;
                UserInfo updated;
                // Retries until j accepts; the user is rebuilt with only the avatar changed, and a
                // null user stays null.
                do {
                    value = userState.getValue();
                    UserInfo current = (UserInfo) value;
                    snackbar = null;
                    if (current != null) {
                        updated = new UserInfo(current.id, current.userName, current.fullName, str, current.email, current.mobile, current.details);
                    } else {
                        updated = null;
                    }
                } while (!userState.j(value, updated));
                UserInfo user = (UserInfo) sharedViewModel.error.getValue();
                // SatisfactionSaveCoroutine is launched only when a user is present after the
                // update.
                if (user != null) {
                    b0_2.v(u0_2.i(sharedViewModel), null, null, new SatisfactionSaveCoroutine(sharedViewModel, user, null), 3);
                }
                FragmentActivity activity = settingsFragment.l();
                // With no activity, fileDialogRef is left as it was.
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                FailureResult failure = avatarState.error;
                // An error shows a snackbar; without one, the previous snackbar gets a(3). Either
                // way fileDialogRef is overwritten, with null when there was no error.
                if (failure != null) {
                    snackbar = UiHelpersKt.showSnackbarWithAction(settingsFragment, ErrorMessages.fromFailure(activity, failure), null, null);
                } else {
                    qd.h previous = settingsFragment.fileDialogRef;
                    if (previous != null) {
                        previous.a(3);
                    }
                }
                settingsFragment.fileDialogRef = snackbar;
                return Unit.INSTANCE;
            case 1:
                // Only false posts the action, 100 ms later, on the scroll view.
                if (!((Boolean) obj).booleanValue()) {
                    ShimmerBinding shimmerBinding = settingsFragment.binding;
                    if (shimmerBinding != null) {
                        shimmerBinding.scrollView.postDelayed(new androidx.fragment.app.l_2(28, settingsFragment), 100L);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                PickedFile pickedFile = (PickedFile) of.k_2.d0((List) obj);
                // A null result from d0 means nothing is done.
                if (pickedFile != null) {
                    UiHelpersKt.runWithActivity(settingsFragment, new UiCallbackLambda(5, settingsFragment, pickedFile));
                }
                return Unit.INSTANCE;
        }
    }
}
