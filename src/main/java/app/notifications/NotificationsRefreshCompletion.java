/*
 * Suspend block that takes the value from upstream and asks the fragment's swipe-to-refresh
 * recycler view to refresh. Each invoke creates a new instance holding that value, runs it at once
 * and never suspends.
 */
package app.notifications;

import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationsRefreshCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object result;
        public final NotificationsFragment fragment;
        public NotificationsRefreshCompletion(Continuation continuation, NotificationsFragment notificationsFragment) {
            super(2, continuation);
            this.fragment = notificationsFragment;
        }
        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            NotificationsRefreshCompletion lambda = new NotificationsRefreshCompletion(continuation, this.fragment);
            lambda.result = obj;
            return lambda;
        }
        @Override
        public final Object invoke(Object a, Object b) {
            return ((NotificationsRefreshCompletion) create(a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
        }
        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is rethrown here. Otherwise the stored value must be Unit or null,
            // because the cast below throws on anything else.
            kotlin.ResultKt.throwOnFailure(obj);
            Unit unit = (Unit) this.result;
            // The binding's view is cast to SwipeToRefreshCustomRecyclerView, and the refresh is
            // triggered through that type's static helper.
            SwipeToRefreshCustomRecyclerView.sendRefreshSignal((SwipeToRefreshCustomRecyclerView) this.fragment.getBinding().swipeToRefreshCustomRecyclerView);
            return Unit.INSTANCE;
        }
}
