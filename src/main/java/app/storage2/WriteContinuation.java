/*
 * Keeps write's suspended state: the storage, a pending shared-file storage, whether a write
 * happened, a state label and the last result.
 */
package app.storage2;

import coroutine.Continuation;

/**
 * Continuation state of {@link StorageOps#write}.
 */
public final class WriteContinuation extends Continuation {
    public final StorageOps storage;
    public SharedFileStorage pendingWrite;
    public boolean hasWritten;
    public Object resultValue;
    public int labelState;
    public StorageOps storageRef;

    public WriteContinuation(StorageOps storage, Continuation completion) {
        super(completion);
        this.storage = storage;
    }

    /**
     * Saves the result, sets the sign bit of labelState, and enters write again with a null first
     * argument and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelState |= Integer.MIN_VALUE;
        return storage.write(null, this);
    }
}
