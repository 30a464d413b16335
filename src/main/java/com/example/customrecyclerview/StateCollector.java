package com.example.customrecyclerview;

import ag.Function2;
import ag.StateCallback;
import nf.Unit;
import rf.Continuation;
import sf.CoroutineSingletons;
import tf.SuspendLambda;

import app.sources.LoadState;
import app.sources.LoadStateError;
import app.sources.LoadStateLoading;
import app.sources.LoadStateNotLoading;

/**
 * Maps each paging load state to a view state and passes it to setState along with the callback.
 */
public final class StateCollector extends SuspendLambda implements Function2 {
    public final CustomRecyclerView recyclerView;
    public final StateCallback state;
    public Object value;

    public StateCollector(CustomRecyclerView recyclerView,StateCallback state,Continuation completion) {
        super(2,completion);
        this.recyclerView=recyclerView;
        this.state=state;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateCollector sc= new StateCollector(recyclerView,state,completion);
        sc.value=value;
        return sc;
    }

    @Override
    public final Object invoke(Object value,Object completion) {
        return ((StateCollector) create((LoadState) value,(Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons= CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(result);
        LoadState loadState= (LoadState) value;
        if(loadState instanceof LoadStateLoading)
            recyclerView.setState(LoadingState.INSTANCE,state);
        else if(loadState instanceof LoadStateNotLoading)
            recyclerView.setState(NotLoadingState.INSTANCE,state);
        else if(loadState instanceof LoadStateError){
            recyclerView.setState(new ErrorState(((LoadStateError) loadState).exception),state);
        }
        else
            throw new androidx.fragment.app.c0_2();
        return Unit.INSTANCE;
    }
}
