/*
 * Suspend lambda that turns each paging load state into a view state and applies it to the
 * recycler view, passing the state callback along. invoke makes a fresh instance for each value
 * through create and runs it at once. Loading maps to LoadingState, NotLoading maps to
 * ContentState, and Error maps to a new ErrorState wrapping the load error. Any other LoadState
 * subtype throws NoWhenBranchMatchedException.
 */
package com.example.customrecyclerview;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.paging.LoadState;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomRecyclerView recyclerView;
    /**
     * Callback handed to setState with every view state this lambda produces.
     */
    public final Function1<ViewState, Unit> state;
    public Object value;

    public StateCollector(CustomRecyclerView recyclerView,Function1<ViewState, Unit> state,Continuation completion) {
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
        // Rethrows the failure when resumed with an exception, before the load state is looked at.
        kotlin.ResultKt.throwOnFailure(result);
        LoadState loadState= (LoadState) value;
        if(loadState instanceof LoadState.Loading)
            recyclerView.setState(LoadingState.INSTANCE,state);
        else if(loadState instanceof LoadState.NotLoading)
            recyclerView.setState(ContentState.INSTANCE,state);
        else if(loadState instanceof LoadState.Error){
            // A new ErrorState is made for each error, while the loading and content states reuse
            // shared instances.
            recyclerView.setState(new ErrorState((Exception) ((LoadState.Error) loadState).getError()),state);
        }
        else
            throw new kotlin.NoWhenBranchMatchedException();
        return Unit.INSTANCE;
    }
}
