package app.list;

import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

/**
 * Coroutine body that asks the fragment's list to refresh. The getBinding().s view must be a
 * SwipeToRefreshCustomRecyclerView, or the cast fails.
 */
public final class StopRefreshContinuation extends tf.SuspendLambda implements ag.Function2 {
    public final MessagesFragment fragment;
    public Object result;

    public StopRefreshContinuation(rf.Continuation frame, MessagesFragment fragment) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final rf.Continuation create(Object value, rf.Continuation completion) {
        StopRefreshContinuation continuation =
                new StopRefreshContinuation(completion, this.fragment);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        StopRefreshContinuation continuation = (StopRefreshContinuation) create(value, (rf.Continuation) completion);
        nf.Unit unit = nf.Unit.INSTANCE;
        // Runs the body on a fresh copy and always returns Unit; the body never suspends.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        sf.CoroutineSingletons suspended = sf.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(outcome);
        nf.Unit signal = (nf.Unit)this.result;
        SwipeToRefreshCustomRecyclerView.sendRefreshSignal((SwipeToRefreshCustomRecyclerView) this.fragment.getBinding().s);
        return nf.Unit.INSTANCE;
    }
}
