package com.example.customrecyclerview;

import ag.Function2;
import bg.Intrinsics;
import nf.Unit;
import rf.Continuation;
import sf.CoroutineSingletons;
import tf.SuspendLambda;

import app.sources.LoadState;
import app.sources.LoadStateError;

/**
 * Handles each load state. Only error states are reported; loading and not-loading states are
 * ignored.
 */
public final class EventCollector extends SuspendLambda implements Function2 {
    public final CustomRecyclerView recyclerView;
    public Object value;

    public EventCollector(CustomRecyclerView recyclerView,Continuation completion) {
       super(2,completion);
       this.recyclerView=recyclerView;
    }

    @Override
    public final Continuation create(Object value,Continuation completion) {
       // Each collection gets a fresh instance, so the emitted value is not shared between runs.
       EventCollector eventCollector= new EventCollector(recyclerView,completion);
       eventCollector.value=value;
       return eventCollector;
    }

    @Override
    public final Object invoke(Object value,Object completion) {
         return ((EventCollector) create((LoadState)value,(Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons= CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(result);
        LoadState loadState= (LoadState) value;
        if(loadState instanceof LoadStateError) {
            CustomRecyclerViewListener recyclerViewListener= recyclerView.customRecyclerViewListener;
            if(recyclerViewListener==null) {
                Intrinsics.throwUninitializedPropertyAccessException("customRecyclerViewListener");
                throw null;
            }
            // Passes false as the retryable flag for every paging error.
            recyclerViewListener.showError(((LoadStateError) loadState).exception,false);
        }
        return Unit.INSTANCE;
    }
}
