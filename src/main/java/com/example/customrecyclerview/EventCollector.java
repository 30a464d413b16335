/*
 * Suspend lambda that receives each paging load state and reports errors through the recycler
 * view's listener. Every other state is ignored. invoke builds a new instance for each value
 * through create, which copies the recycler view and stores the value, and then runs invokeSuspend
 * right away with Unit. Nothing in the body suspends, so each call finishes in one step and
 * returns Unit.
 */
package com.example.customrecyclerview;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.paging.LoadState;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomRecyclerView recyclerView;
    /**
     * Holds the load state given to create. Each invocation reads it from its own copy.
     */
    public Object value;

    public EventCollector(CustomRecyclerView recyclerView,Continuation completion) {
       super(2,completion);
       this.recyclerView=recyclerView;
    }

    @Override
    public final Continuation create(Object value,Continuation completion) {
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
        // Rethrows the failure if this step was resumed with an exception, before any state is
        // read.
        kotlin.ResultKt.throwOnFailure(result);
        LoadState loadState= (LoadState) value;
        if(loadState instanceof LoadState.Error) {
            CustomRecyclerViewListener recyclerViewListener= recyclerView.customRecyclerViewListener;
            // Reporting an error before the listener is assigned throws
            // UninitializedPropertyAccessException.
            if(recyclerViewListener==null) {
                Intrinsics.throwUninitializedPropertyAccessException("customRecyclerViewListener");
                throw null;
            }
            // Errors reported here are always marked as not retryable.
            recyclerViewListener.showError((Exception) ((LoadState.Error) loadState).getError(),false);
        }
        return Unit.INSTANCE;
    }
}
