package app.course.ui;

import app.ui2.FailureResult;

import androidx.paging.LoadState;

/**
 * The body has no suspension point and always completes in a single pass. create() builds a fresh copy
 * for each run.
 */
public final class LoadCoursesSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ErrorSnackbarHandler callback;
    public final LoadState source;

    public LoadCoursesSuspend(ErrorSnackbarHandler callback, LoadState source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadCoursesSuspend(this.callback, this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadCoursesSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // result passes through throwOnFailure before the error is built. coroutineSingletons is never
        // returned.
        kotlin.ResultKt.throwOnFailure(result);
        // Report the paging load error to the screen
        FailureResult failureResult = new FailureResult((Exception) ((LoadState.Error) this.source).getError(), null, 6);
        this.callback.invoke(failureResult);
        return kotlin.Unit.INSTANCE;
    }
}
