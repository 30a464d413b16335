/*
 * Coroutine block run for each value it receives, with MessagesFragment as its target. The value
 * is cast to Unit and not otherwise used. The block then sends a refresh signal to the fragment's
 * swipe-to-refresh list and finishes without suspending. invoke creates a new instance per value
 * through create.
 */
package app.list;

import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

/**
 * Coroutine body that asks the fragment's list to refresh. The getBinding().swipeToRefreshCustomRecyclerView view must be a
 * SwipeToRefreshCustomRecyclerView, or the cast fails.
 */
public final class StopRefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MessagesFragment fragment;
    public Object result;

    public StopRefreshContinuation(kotlin.coroutines.Continuation frame, MessagesFragment fragment) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        StopRefreshContinuation continuation =
                new StopRefreshContinuation(completion, this.fragment);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invokeSuspend never suspends, so its return value is discarded and Unit is returned
        // directly.
        StopRefreshContinuation continuation = (StopRefreshContinuation) create(value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        // Only Unit or null may be passed in. Any other value fails this cast with
        // ClassCastException.
        kotlin.Unit signal = (kotlin.Unit)this.result;
        // getBinding() is read at run time, so this must run while the fragment's view binding
        // exists.
        SwipeToRefreshCustomRecyclerView.sendRefreshSignal((SwipeToRefreshCustomRecyclerView) this.fragment.getBinding().swipeToRefreshCustomRecyclerView);
        return kotlin.Unit.INSTANCE;
    }
}
