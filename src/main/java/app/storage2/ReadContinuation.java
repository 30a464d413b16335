/*
 * Keeps read's suspended state between resumptions: the owning storage, a path, temporary and
 * input values, a state label and a second storage reference.
 */
package app.storage2;

import coroutine.Continuation;

import fileio.DataStoreResultContinuation;

/**
 * Continuation state of {@link StorageOps#read}.
 */
public final class ReadContinuation extends Continuation {
    public final StorageOps storage;
    public DataStoreResultContinuation path;
    public Object tempValue;
    public Object inputValue;
    public int labelState;
    public StorageOps storageRef;
    public Object resultValue;

    public ReadContinuation(StorageOps storage, Continuation completion) {
        super(completion);
        this.storage = storage;
    }

    /**
     * Here the incoming result goes to inputValue, not resultValue; the sign bit of labelState is
     * set before read is entered again with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        inputValue = result;
        labelState |= Integer.MIN_VALUE;
        return storage.read(null, this);
    }
}
