package app.course2;

import app.sources.f3_2;

/**
 * On resume this re-enters CoursePagingSource.b with a null argument and this object.
 */
public final class RepositorySaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object entity;
    public f3_2 client;
    public int retries;
    public int state;
    public Object result;
    public final CoursePagingSource store;

    public RepositorySaveContinuation(CoursePagingSource coursePagingSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.store = coursePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit; e.g. state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return store.b(null, this);
    }
}
