package app.course.ui;

import app.ui2.FailureResult;

import app.sources.l0_2;
import app.sources.o0_2;

/**
 * The body has no suspension point and always completes in a single pass. a() builds a fresh copy
 * for each run.
 */
public final class LoadCoursesSuspend extends tf.i_2 implements ag.e_2 {
    public final CourseErrorHandler callback;
    public final o0_2 source;

    public LoadCoursesSuspend(CourseErrorHandler callback, o0_2 source, rf.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final rf.d_2 a(Object value, rf.d_2 completion) {
        return new LoadCoursesSuspend(this.callback, this.source, completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((LoadCoursesSuspend) a((mg.x_2) scope, (rf.d_2) continuation)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        // result passes through c_2.i0 before the error is built. coroutineSingletons is never
        // returned.
        com.bumptech.glide.c_2.i0(result);
        // Report the paging load error to the screen
        FailureResult failureResult = new FailureResult(((l0_2) this.source).b, null, 6);
        this.callback.showError(failureResult);
        return kotlin.Unit.INSTANCE;
    }
}
