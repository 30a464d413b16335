/*
 * Keeps the suspended state of the static run method: the storage, a pending flow, a state label
 * and the last result.
 */
package app.storage2;

import coroutine.Continuation;

import fileio.Flow;

/**
 * Continuation state of {@link SharedFileStorage#run}.
 */
public final class SharedFileContinuation extends Continuation {
    public final SharedFileStorage storage;
    public Object resultValue;
    public int labelState;
    public SharedFileStorage storageRef;
    public Flow pendingFlow;

    public SharedFileContinuation(SharedFileStorage storage, Continuation completion) {
        super(completion);
        this.storage = storage;
    }

    /**
     * Saves the result and sets the sign bit of labelState, then calls the static run with the
     * stored storage.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelState |= Integer.MIN_VALUE;
        return SharedFileStorage.run(storage, this);
    }
}
