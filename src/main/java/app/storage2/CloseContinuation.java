/*
 * Keeps the suspended state of close between resumptions: the storage, a file handle, two paths, a
 * state label and the last result.
 */
package app.storage2;

import coroutine.Continuation;

import fileio.FileHandle;
import fileio.Path;

/**
 * Continuation state of {@link PathOps#close}.
 */
public final class CloseContinuation extends Continuation {
    public final PathOps storage;
    public FileHandle handleRef;
    public Path secondPath;
    public Path firstPath;
    public int labelState;
    public Object resultValue;

    public CloseContinuation(PathOps storage, Continuation completion) {
        super(completion);
        this.storage = storage;
    }

    /**
     * Stores the result and sets the sign bit of labelState before calling close again with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelState |= Integer.MIN_VALUE;
        return storage.close(null, this);
    }
}
