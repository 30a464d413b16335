/*
 * Supplies two lazily run actions of an OkioStorage, chosen by kind: producing its absolute path,
 * or dropping that path from the set shared by all storages. OkioStorage builds the kind-0
 * producer for its lazy path.
 */
package app.storage2;

import base.Unit;

import fileio.DataStoreResultContinuation;

import functions.ClickAction;

import java.util.LinkedHashSet;

import bg.CoroutineLambda;

import paths.PathUtils;

import roots.PathRoots;

import sync.LockHolder;

/**
 * Kind 0 produces the checked absolute path of the storage;
 * any other kind removes the storage's path from the active paths.
 */
public final class LazyPathProducer extends CoroutineLambda implements ClickAction {
    public final int kind;
    public final OkioStorage storage;

    public LazyPathProducer(OkioStorage storage, int kind) {
        super(0);
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DataStoreResultContinuation path = (DataStoreResultContinuation) this.storage.producerPath.invoke();
                // A root length of -1 means the produced path has no root, so it is rejected with
                // a message naming both the producer and the path it returned.
                if (PathRoots.rootLength(path) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + this.storage.producerPath + ", instead got " + path).toString());
                } else {
                    // Accepted paths are rebuilt from their UTF-8 text with the flag set to true.
                    return PathUtils.toPath(path.bytes.utf8(), true);
                }

            default:
                LockHolder lock = OkioStorage.storageLock;
                OkioStorage owner = this.storage;
                // Removal happens under the static lock because activePaths is a single set shared
                // by every OkioStorage.
                synchronized(lock) {
                    LinkedHashSet activePaths = OkioStorage.activePaths;
                    activePaths.remove(((DataStoreResultContinuation) owner.lazyStorage.getValue()).bytes.utf8());
                    return Unit.INSTANCE;
                }
        }
    }
}
