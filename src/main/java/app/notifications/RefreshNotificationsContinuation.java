/*
 * Suspend block, run with a String value, that shows a snackbar, clears the detail view and
 * triggers a list refresh, in that order. Each invoke creates a new instance holding the value,
 * runs it at once and never suspends.
 */
package app.notifications;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import kotlin.jvm.functions.Function2;
import app.ui2.UiHelpersKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshNotificationsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsFragment fragment;
    public Object result;
    public RefreshNotificationsContinuation(Continuation continuation, NotificationsFragment notificationsFragment) {
        super(2, continuation);
        this.fragment = notificationsFragment;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshNotificationsContinuation lambda = new RefreshNotificationsContinuation(continuation, this.fragment);
        lambda.result = obj;
        return lambda;
    }
    @Override
    public final Object invoke(Object a, Object b) {
        return ((RefreshNotificationsContinuation) create(a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A failure result was rethrown on the line above. The stored value must be a String or
        // null, since the cast throws otherwise.
        String str = (String) this.result;

        NotificationsFragment notificationsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationsFragment, "<this>");
        // The snackbar is skipped when the fragment has no activity, but the pane reset and the
        // refresh below still run.
        if (notificationsFragment.getActivity() != null) {
            UiHelpersKt.showSnackbarFromResource(2132017322, notificationsFragment);
        }
        // Makes the same choice as NotificationsNavigationContinuation: close the overlapping
        // pane, or else show the empty placeholder and set the selection to (-1, null). Unlike
        // that block, this one does not return after closing the pane.
        if (notificationsFragment.getSlidingPaneLayout().isSlideable()) {
            notificationsFragment.getSlidingPaneLayout().closePane();
        }
        else {
            notificationsFragment.getDetailPaneNavHostFragment().getNavController().navigate(R.id.notificationEmptyFragment, null, null);
            NotificationsViewModel listViewModel = notificationsFragment.getListViewModel();
            Integer num = new Integer(-1);
            Pair pair = new Pair(num, null);
            listViewModel.selection = pair;
        }
        // Runs on both paths, so the list reloads whether the pane was closed or the placeholder
        // was shown.
        SwipeToRefreshCustomRecyclerView.sendRefreshSignal((SwipeToRefreshCustomRecyclerView) notificationsFragment.getBinding().swipeToRefreshCustomRecyclerView);
        return Unit.INSTANCE;
    }
}
