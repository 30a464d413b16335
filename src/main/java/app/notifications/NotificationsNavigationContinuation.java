/*
 * Suspend block, run once per incoming value, that clears the notification detail view. When the
 * sliding pane layout overlaps its panes, it only closes the pane. Otherwise it sends the detail
 * host to the empty placeholder and resets the list view model's selection. It never suspends and
 * completes with Unit on either path.
 */
package app.notifications;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationsNavigationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsFragment fragment;
    public Object result;
    public NotificationsNavigationContinuation(Continuation continuation, NotificationsFragment notificationsFragment) {
        super(2, continuation);
        this.fragment = notificationsFragment;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationsNavigationContinuation lambda = new NotificationsNavigationContinuation(continuation, this.fragment);
        // The incoming value is kept on a new instance, and invoke builds a new one for each call,
        // so separate runs do not share it.
        lambda.result = obj;
        return lambda;
    }
    @Override
    public final Object invoke(Object a, Object b) {
        return ((NotificationsNavigationContinuation) create(a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here. After that, the stored value must be a Number or the
        // cast below throws, though its amount does not affect which branch runs.
        kotlin.ResultKt.throwOnFailure(obj);
            ((Number) this.result).longValue();
            NotificationsFragment notificationsFragment = this.fragment;
            {
                // isSlideable is true when the two panes cannot fit side by side, and in that
                // layout closing the pane is enough to leave the detail view.
                if (notificationsFragment.getSlidingPaneLayout().isSlideable()) {
                    notificationsFragment.getSlidingPaneLayout().closePane();
                    return Unit.INSTANCE;
                }
                else {
                    notificationsFragment.getDetailPaneNavHostFragment().getNavController().navigate(R.id.notificationEmptyFragment, null, null);
                    NotificationsViewModel listViewModel2 = notificationsFragment.getListViewModel();
                    // The selection becomes (-1, null), the same pair
                    // RefreshNotificationsContinuation writes when it shows the empty placeholder.
                    Integer num2 = new Integer(-1);
                    Pair pair2 = new Pair(num2, null);
                    listViewModel2.selection = pair2;
                    return Unit.INSTANCE;
                }
            }
    }
}
