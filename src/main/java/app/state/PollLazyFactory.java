/*
 * Zero-argument function bound to a poll fragment, whose result depends on classId. Id 0 reads
 * pollId from the navigation arguments and builds a NotificationsViewModelFactory from the
 * application, that id and 1. Id 1 builds a MessagesViewModelFactory from the application. Any
 * other id is the refresh action: it starts a load on the poll view model and returns Unit.
 */
package app.state;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.list.MessagesViewModelFactory;
import app.notifications.NotificationsViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.poll.PollFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class PollLazyFactory implements Function0 {
    public final int classId;
    public final PollFragment fragment;

    public PollLazyFactory(PollFragment pollFragment, int classId) {
        this.classId = classId;
        this.fragment = pollFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PollFragment pollFragment = this.fragment;
                // Ids 0 and 1 reach requireActivity, which throws when the fragment is detached;
                // the refresh branch only uses the view model.
                Intrinsics.checkNotNullParameter(pollFragment, "this$0");
                String pollId = ((PollFragmentArgs) pollFragment.navArgs.getValue()).pollId;
                Application application = pollFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new NotificationsViewModelFactory(application, pollId, 1);
            case 1:
                Fragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Application hostApplication = hostFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(hostApplication, "getApplication(...)");
                return new MessagesViewModelFactory(hostApplication);
            default:
                PollFragment refreshFragment = this.fragment;
                Intrinsics.checkNotNullParameter(refreshFragment, "this$0");
                // A call made while loading does nothing and is not retried; the result is Unit
                // either way.
                PollViewModel pollViewModel = (PollViewModel) refreshFragment.pollViewModel.getValue();
                // Refresh only when no load is in progress
                if (!((PollUiState) pollViewModel.state.getValue()).loading) {
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(pollViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, c) -> RefreshContinuationKt.refreshContinuation(pollViewModel, (kotlin.coroutines.Continuation) c));
                }
                return Unit.INSTANCE;
        }
    }
}
