/*
 * Continuation for a suspended CourseJoinRequestCoroutine call on a FormRepository; invokeSuspend
 * stores the resumed result, flags state and passes itself back to that function.
 */
package app.course2;

import app.ticket.FormRepository;
import app.course.CourseJoinRequest;

/**
 * On resume this re-enters CourseJoinRequestCoroutine on the FormRepository with a null request and this object.
 */
public final class RepositoryFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CourseJoinRequest cache;
    public FormRepository source;
    public int state;
    public Object result;
    public final FormRepository service;

    public RepositoryFetchContinuation(FormRepository formRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = formRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR raises only the sign bit, so the lower bits of state stay intact for the
        // re-entered call.
        this.state |= Integer.MIN_VALUE;
        return CourseJoinRequestCoroutineKt.CourseJoinRequestCoroutine(service, null, this);
    }
}
