/*
 * Continuation for a suspended CoursePagingSource.load call; invokeSuspend records the resumed
 * result, flags state and passes itself back to load on the same paging source.
 */
package app.course2;

import androidx.paging.PagingSource.LoadParams;

/**
 * On resume this re-enters CoursePagingSource.load with a null argument and this object.
 */
public final class RepositorySaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object entity;
    public LoadParams client;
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
        // Only the sign bit is set; the lower bits of state are kept for load to read.
        this.state |= Integer.MIN_VALUE;
        return store.load(null, this);
    }
}
